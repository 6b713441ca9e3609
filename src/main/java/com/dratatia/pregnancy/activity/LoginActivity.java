package com.dratatia.pregnancy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.UserBean;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;

/**
 * 登录界面（启动页）：已登录直接进入主界面，否则手机号加短信验证码登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * 第三方登录类型：0 satelite，1 微信
     */
    public static String loginType = "1";
    /**
     * show 打开时带上，表示添加账号：已登录也显示登录表单
     */
    private static final String EXTRA_ADD = "add_account";

    private EditText etPhone, etVerifyCode;
    private TextView tvCode;
    private CountDownTimer countDownTimer;

    public static void show(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class).putExtra(EXTRA_ADD, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (application.userManager.isLogin() && !getIntent().hasExtra(EXTRA_ADD)) {
            MainActivity.show(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        hideToolbar();
        etPhone = findViewById(R.id.et_login_phone);
        etVerifyCode = findViewById(R.id.et_verify_code);
        tvCode = findViewById(R.id.tv_request_code);
        tvCode.setOnClickListener(v -> clickVerifyCode());
        findViewById(R.id.tv_bind_btn).setOnClickListener(v -> clickLogin());
    }

    private void clickVerifyCode() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        showLoadingView();
        tvCode.setEnabled(false);
        HttpApi.requestCode(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String data) {
                showToast(getString(R.string.get_valify_code_success));
                tvCode.setText(R.string.waiting_for_send_varify);
                countDownTimer = new CountDownTimer(120 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvCode.setText(getString(R.string.re_send_valify_code_delay, millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        tvCode.setText(getString(R.string.re_send_valify_code));
                        tvCode.setEnabled(true);
                    }
                }.start();
            }

            @Override
            public void onFault(String message, Integer code) {
                dismissLoadingView();
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
            }

            @Override
            public void onComplete() {
                dismissLoadingView();
            }
        }, this), etPhone.getText().toString().trim());
    }

    private void clickLogin() {
        String phone = etPhone.getText().toString();
        String code = etVerifyCode.getText().toString();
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
                application.userManager.resetUser(user);
                application.userManager.addUser(user);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
