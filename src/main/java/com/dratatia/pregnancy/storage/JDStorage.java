/*
 * Eager singleton that reads string values from the private "jd_storage" preferences file. The
 * file is fetched through the application instance on each call, and the given default is returned
 * when the key is absent.
 */
package com.dratatia.pregnancy.storage;

import android.content.Context;

import com.dratatia.pregnancy.MyApplication;

/**
 * SharedPreferences 本地存储
 */
public class JDStorage {

    private static final JDStorage instance = new JDStorage();

    public static JDStorage getInstance() {
        return instance;
    }

    public String getStringValue(String key, String defaultValue) {
        return MyApplication.getInstance().getSharedPreferences("jd_storage", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
