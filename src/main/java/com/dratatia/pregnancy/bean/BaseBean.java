/*
 * Generic envelope for server replies, carrying a status code, a message and a typed data payload.
 */
package com.dratatia.pregnancy.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务端统一返回：code、message、data
 */
public class BaseBean<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only code 200 counts as success; the method is excluded from serialisation, so no success
     * field is written when this object is turned into JSON.
     */
    @JSONField(serialize = false)
    public boolean isSuccess() {
        return code == 200;
    }
}
