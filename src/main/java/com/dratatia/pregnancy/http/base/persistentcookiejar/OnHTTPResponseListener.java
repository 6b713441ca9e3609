/*
 * Callbacks a caller implements to receive a request's data string, its failure message and code,
 * and its completion.
 */
package com.dratatia.pregnancy.http.base.persistentcookiejar;

public interface OnHTTPResponseListener {


    /**
     * 请求成功
     */
    public void onSucess(String data);


    /**
     * 请求失败
     */
    public void onFault(String message, Integer code);
    
    /**
     * 请求完成
     */
    public void onComplete();
}
