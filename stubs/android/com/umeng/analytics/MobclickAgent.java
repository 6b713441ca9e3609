// Stand-in for Umeng analytics (not served by any registry): MobclickAgent, written from its callers; events go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Page and session statistics, logged. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onProfileSignIn(String provider, String uid) {
        Log.i(TAG, "sign in " + provider + " " + uid);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }
}
