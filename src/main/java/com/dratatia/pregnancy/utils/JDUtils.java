/*
 * Static helpers that hide the soft keyboard, turn a sex code into text and send in-app
 * broadcasts.
 */
package com.dratatia.pregnancy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dratatia.pregnancy.MyApplication;

/**
 * 通用工具
 */
public class JDUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideIME(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 0 女，1 男，其他为空
     */
    public static String getSexInfo(Context context, Integer sex) {
        // Null is checked first because switching on a null Integer would throw when it is
        // unboxed.
        if (sex == null) {
            return "";
        }
        switch (sex) {
            case 0:
                return "女";
            case 1:
                return "男";
            default:
                return "";
        }
    }

    public static void sendLocalBroadcast(String action) {
        // Sends the broadcast with no extra at all.
        sendLocalBroadcast(action, null);
    }

    /**
     * 应用内广播，value 放在 extra "count"
     */
    public static void sendLocalBroadcast(String action, String value) {
        Intent intent = new Intent(action);
        if (value != null) {
            intent.putExtra("count", value);
        }
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent);
    }
}
