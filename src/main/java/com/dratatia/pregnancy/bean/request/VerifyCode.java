/*
 * Requests a verification code for the given phone number and holds nothing else.
 */
package com.dratatia.pregnancy.bean.request;

/**
 * 获取验证码请求
 */
public class VerifyCode {

    private String phone;

    public VerifyCode(String phone) {
        this.phone = phone;
    }
}
