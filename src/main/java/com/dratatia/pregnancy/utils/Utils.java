/*
 * Builds a full image address by putting the picture server address from MyApplication in front of
 * a relative path after dropping one leading slash, so "/a.png" and "a.png" give the same result.
 */
package com.dratatia.pregnancy.utils;

import android.text.TextUtils;

import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.http.HttpConstants;

/**
 * 图片地址工具
 */
public class Utils {

    /**
     * 相对路径前加图片服务器地址，http 开头或为空时原样返回
     */
    public static String getAbsolutePath(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return MyApplication.serverUrl(HttpConstants.HTTP_HOST_URL_PIC) + (path.startsWith("/") ? path.substring(1) : path);
    }
}
