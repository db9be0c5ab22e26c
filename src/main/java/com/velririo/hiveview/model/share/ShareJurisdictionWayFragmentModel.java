/*
 * Classifies a typed contact as a phone number (2) or an email (3). Any other input gets a toast
 * and returns -1.
 */
package com.velririo.hiveview.model.share;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.utils.ShareUtil;

import java.util.regex.Pattern;

/**
 * @Description: 分享权限设置——获取邮箱手机号
 */
public class ShareJurisdictionWayFragmentModel extends BaseViewModel {
    public int getPhotoOrEmail(String str){
        // matches() tests the whole string: a 1 followed by exactly ten digits. "12345678901"
        // gives 2, while a number with a country prefix or spaces fails this check.
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        boolean phoneNum = pattern.matcher(str).matches();
        if(phoneNum){
            return 2;
        }else if(ShareUtil.getInstance().isEmail(str)){
            return 3;
        }else {
            ToastUtils.showShort("请输入正确的电话或者邮箱");
            return -1;
        }
    }
}
