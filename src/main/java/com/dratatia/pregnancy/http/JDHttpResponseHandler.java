/*
 * Callback for JDHttpClient requests that turns every outcome into one BaseBean handed to
 * onRequestCallback. A text reply is parsed with the TypeReference given at construction, and a
 * parse error becomes code -1. A transport failure uses the HTTP status, or -1. A parsed 401 while
 * logged in first clears the user and swaps the top screen for the login page. Subclasses override
 * onRequestCallback and call super to keep the log line.
 */
package com.dratatia.pregnancy.http;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ActivityUtils;
import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.activity.LoginActivity;
import com.dratatia.pregnancy.bean.BaseBean;
import com.loopj.android.http.TextHttpResponseHandler;
import com.orhanobut.logger.Logger;

import cz.msebera.android.httpclient.Header;

/**
 * JDHttpClient 的回调：回复解析为 BaseBean 交给 onRequestCallback，失败时 code 为 HTTP 状态码或 -1
 */
public class JDHttpResponseHandler<T> extends TextHttpResponseHandler {

    private final TypeReference<BaseBean<T>> type;

    public JDHttpResponseHandler(TypeReference<BaseBean<T>> type) {
        this.type = type;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        BaseBean<T> bean;
        try {
            bean = JSON.parseObject(responseString, type);
        } catch (Exception e) {
            bean = fault(-1, "数据解析失败");
        }
        // 登录失效：清除用户，打开登录页并关闭当前界面（只在第一个 401 回复时）
        if (bean.getCode() == 401 && MyApplication.getInstance().userManager.isLogin()) {
            MyApplication.getInstance().userManager.resetUser(null);
            Activity top = ActivityUtils.getTopActivity();
            top.startActivity(new Intent(top, LoginActivity.class));
            top.finish();
        }
        onRequestCallback(bean);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Example: no response at all gives statusCode 0, reported as -1, while a 500 reply is
        // reported as 500.
        onRequestCallback(fault(statusCode == 0 ? -1 : statusCode, "网络请求失败"));
    }

    private BaseBean<T> fault(int code, String message) {
        BaseBean<T> bean = new BaseBean<>();
        bean.setCode(code);
        bean.setMessage(message);
        return bean;
    }

    public void onRequestCallback(BaseBean<T> bean) {
        Logger.d("code: " + bean.getCode() + ", message: " + bean.getMessage());
    }
}
