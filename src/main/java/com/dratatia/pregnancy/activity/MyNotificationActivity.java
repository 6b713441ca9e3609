/*
 * Reuses the web screen by writing the message page URL and the title into its own intent before
 * the parent's onCreate reads them.
 */
package com.dratatia.pregnancy.activity;

import android.os.Bundle;

import com.dratatia.pregnancy.http.HttpConstants;

/**
 * 我的消息：在网页界面中打开消息列表
 */
public class MyNotificationActivity extends WebCommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("urlstr", HttpConstants.MSG_URL);
        getIntent().putExtra("name", "我的消息");
        super.onCreate(savedInstanceState);
    }
}
