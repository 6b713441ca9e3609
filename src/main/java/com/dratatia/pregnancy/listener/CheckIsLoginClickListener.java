/*
 * Click listener that gates an action behind login. Each click checks the user manager and either
 * runs the subclass's doClick or starts the login screen from the stored activity; in the second
 * case the action does not run.
 */
package com.dratatia.pregnancy.listener;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.activity.LoginActivity;

/**
 * 已登录时执行 doClick，未登录时打开登录页
 */
public abstract class CheckIsLoginClickListener implements View.OnClickListener {

    private AppCompatActivity activity;

    public CheckIsLoginClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MyApplication.getInstance().userManager.isLogin()) {
            doClick(v);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    public abstract void doClick(View v);
}
