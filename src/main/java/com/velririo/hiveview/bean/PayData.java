package com.velririo.hiveview.bean;

/**
 * 支付后,接收后台返回的支付参数
 *
 *
 */

public class PayData {

    /**支付类型：支付宝=1, 微信=2*/
    public String payType;

    /**
     * 支付后，返回后台的支付数据
     */
    public String data;
}
