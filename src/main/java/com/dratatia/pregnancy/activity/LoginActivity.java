/*
 * Entry screen for signing in with a phone number and an SMS code, reusing the parent screen's
 * layout and fields and replacing its submit action. When a user is already stored and the screen
 * was not opened through show, it starts the main screen and closes at once. A successful request
 * stores the user as current and in the account list, closes every open activity and opens the
 * main screen.
 */
package com.dratatia.pregnancy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.UserBean;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;

/**
 * 登录界面（启动页）：已登录直接进入主界面，否则手机号加短信验证码登录。界面、验证码请求与倒计时沿用绑定手机界面，
 * 只把“绑定”换成登录。
 */
public class LoginActivity extends BindPhoneActivity {

    /**
     * 第三方登录类型：0 satelite，1 微信
     */
    public static String loginType = "1";
    /**
     * show 打开时带上，表示添加账号：已登录也显示登录表单
     */
    private static final String EXTRA_ADD = "add_account";

    public static void show(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class).putExtra(EXTRA_ADD, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the extra's presence matters, not its value; show adds it so that adding an account
        // shows the form even when signed in.
        if (application.userManager.isLogin() && !getIntent().hasExtra(EXTRA_ADD)) {
            MainActivity.show(this);
            finish();
            return;
        }
        findViewById(R.id.base_toolbar).setVisibility(View.VISIBLE);
        showCustomView("TOPTITLE", "手机号登录", false, false, false);
        closeImg.setVisibility(View.GONE);
        bindPhoneBtn.setText("登录");
    }

    @Override
    public void clickRegister() {
        String phone = etPhone.getText().toString();
        String code = etVerifyCode.getText().toString();
        // Checked before trimming, so text of only spaces passes and is sent as an empty string.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, "请输入验证码");
            return;
        }
        showLoadingView();
        HttpApi.requestLogin(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String data) {
                UserBean user = JSON.parseObject(data, UserBean.class);
                // Sets the current user first, then the account list; each call notifies
                // listeners.
                application.userManager.resetUser(user);
                application.userManager.addUser(user);
                // Closes this screen too, so going back from the main screen does not return to
                // login.
                ActivityUtils.finishAllActivities();
                MainActivity.show(LoginActivity.this);
            }

            @Override
            public void onFault(String message, Integer code) {
                dismissLoadingView();
                ToastUtils.show(LoginActivity.this, message);
            }

            @Override
            public void onComplete() {
                dismissLoadingView();
            }
        }, this), phone.trim(), code.trim());
    }
}
