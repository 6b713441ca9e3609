/*
 * Shows a screen with a title and a back button, below which the layout's version text is filled
 * with a label and the app version name read from the installed package. show starts it from the
 * given context with no extras.
 */
package com.dratatia.pregnancy.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.activity.BaseActivity;

/**
 * 系统设置：应用名称与版本号
 */
public class AboutActivity extends BaseActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        showCustomView("TOPTITLE", "系统设置", true, false, true);
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + AppUtils.getAppVersionName());
    }
}
