/*
 * Broadcast receiver that dispatches on the intent action. An unread-count refresh and an apk
 * update are handed to the UpdateUnread listener, while a new push device token is uploaded to the
 * server with the app package name and the platform "android". Intents with an empty or null
 * action are ignored, as are actions not listed in the switch.
 */
package com.dratatia.pregnancy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.orhanobut.logger.Logger;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.dratatia.pregnancy.listener.UpdateUnread;

/**
 * 用于自定义消息的广播接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Set only by the one-argument constructor; the refresh_unread and update_apk cases call it
     * directly.
     */
    private UpdateUnread updateUnread;

    public MyReceiver() {

    }

    public MyReceiver(UpdateUnread updateUnread) {
        this.updateUnread = updateUnread;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;
        switch (action) {
            case "com.dratatia.pregnancy.refresh_unread":
                // Passed on as a string, and null if the sender put no count extra.
                String count = intent.getStringExtra("count");
                updateUnread.updateUnread(count);
                break;
            case "com.dratatia.pregnancy.update_apk":
                updateUnread.startDownload();
                break;
            case "com.dratatia.pregnancy.update_umeng":
                String deviceToken = intent.getStringExtra("deviceToken");
                // A missing deviceToken extra skips the upload; the server's answer is only
                // logged, and failures are ignored.
                if (deviceToken != null) {
                    HttpApi.uploadUmeng(new HttpResponseHandler(new OnHTTPResponseListener() {
                        @Override
                        public void onSucess(String msg) {
                            Logger.d("result is:" + msg);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onFault(String errormsg, Integer errorId) {

                        }
                    }, context, false), deviceToken, AppUtils.getAppPackageName(), "android");
                }
                break;
        }
    }
}
