/*
 * Login request that holds the phone number and the verification code.
 */
package com.dratatia.pregnancy.bean.request;

/**
 * 验证码登录请求
 */
public class LoginRequest {

    private String phone;
    private String code;

    public LoginRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
