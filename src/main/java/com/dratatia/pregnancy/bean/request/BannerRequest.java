/*
 * Banner request body that carries only the app type given at construction.
 */
package com.dratatia.pregnancy.bean.request;

/**
 * 轮播图请求
 */
public class BannerRequest {

    private String appType;

    public BannerRequest(String appType) {
        this.appType = appType;
    }
}
