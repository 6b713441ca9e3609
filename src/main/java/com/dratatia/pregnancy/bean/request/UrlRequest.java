/*
 * Asks for the page address settings of one app type.
 */
package com.dratatia.pregnancy.bean.request;

/**
 * H5 地址请求
 */
public class UrlRequest {

    private String appType;

    public UrlRequest(String appType) {
        this.appType = appType;
    }
}
