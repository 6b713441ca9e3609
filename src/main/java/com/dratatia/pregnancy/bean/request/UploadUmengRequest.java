/*
 * Registers a push device key together with the app type and channel; the fields are set once
 * here.
 */
package com.dratatia.pregnancy.bean.request;

/**
 * 上传推送设备号请求
 */
public class UploadUmengRequest {

    private String umKey;
    private String appType;
    private String channel;

    public UploadUmengRequest(String umKey, String appType, String channel) {
        this.umKey = umKey;
        this.appType = appType;
        this.channel = channel;
    }
}
