package com.common.http.bean;

/**
 * ApiService 示例接口（api/*）的数据
 */
public class ExampleListBean {
}
