/*
 * Binds a phone number to a third-party sign-in. The screen reads an access token and an openid
 * from its launch Intent and lets the user request an SMS code for the typed number. It then posts
 * the number, the code, the openid, the platform "Android", the login type and the token to the
 * bind endpoint. A successful code request starts a 120-second DelaySender countdown that relabels
 * the code button each second and re-enables it at the end; a failed request and onDestroy cancel
 * it. On a successful bind the returned user becomes the current and stored user, all activities
 * are finished and MainActivity opens.
 */
package com.dratatia.pregnancy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.orhanobut.logger.Logger;
import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.UserBean;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.dratatia.pregnancy.utils.JDUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 绑定手机界面
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_bind_btn)
    TextView bindPhoneBtn;

    @BindView(R.id.et_login_phone)
    EditText etPhone;
    @BindView(R.id.tv_request_code)
    TextView tvCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    @BindView(R.id.close_img)
    ImageView closeImg;

    /**
     * Running countdown; null when no countdown is active. startCountTime and stopCountTime keep
     * it that way, and so does the countdown's end.
     */
    private DelaySender                mDelaySender;                // 发送倒计时
    private boolean                    isSendVarifySuccess  = false;// 短信验证码是否发送成功
    private int                        failCount            = 0;
    /**
     * Number the last code request was made for. It starts empty, so the first request never
     * matches it and cannot skip the reset check.
     */
    private String                     phone                = "";
    /**
     * Both are read from the launch Intent extras in onCreate and passed unchanged to the bind
     * request; either is null when its extra is absent.
     */
    private String openid,accesstoken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        hideToolbar();
        accesstoken = getIntent().getStringExtra("accesstoken");
        openid = getIntent().getStringExtra("openid");
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // the annotated view fields stay null until this line runs.
        ButterKnife.bind(this);
        showCustomView("TOPTITLE", "绑定手机", true, false, true);
    }

    @OnClick(R.id.close_img)
    public void closePage() {
        finish();
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_request_code)
    public void clickVerifyCode() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        // Typing a different number drops any running countdown, so the new number does not
        // inherit the old cooldown; for the same number the countdown is left as is.
        if (!phone.equals(etPhone.getText().toString())) {
            if (mDelaySender != null) {
                mDelaySender.cancel();
                mDelaySender = null;
            }
        }
        phone = etPhone.getText().toString();
        showLoadingView();
        // Disabled before the request so repeated taps cannot send a second code. onFault
        // re-enables it, while on success it stays disabled until the countdown's onFinish.
        tvCode.setEnabled(false);
        HttpApi.requestCode(new HttpResponseHandler(new OnHTTPResponseListener() {
            public void onSucess(String str) {
                dismissLoadingView();
                showToast(getString(R.string.get_valify_code_success));
                tvCode.setText(R.string.waiting_for_send_varify);
                isSendVarifySuccess = true;
                // startCountTime cancels any earlier countdown before starting a fresh 120-second
                // one.
                startCountTime();
                JDUtils.hideIME(BindPhoneActivity.this);
            }

            public void onFault(String str, Integer code) {
                dismissLoadingView();
                Logger.d("error: " + str);
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
                stopCountTime();
            }

            @Override
            public void onComplete() {
                dismissLoadingView();
            }
        }, this), etPhone.getText().toString().trim());
    }

    @OnClick(R.id.tv_bind_btn)
    public void clickRegister() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
            ToastUtils.show(this, "请输入验证码");
            return;
        }
        showLoadingView();
        // The number and code are sent untrimmed, unlike the trimmed number used for the code
        // request and the sign-in analytics.
        HttpApi.requestOauthBind(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String s) {
                // Any exception here, such as a parse failure, leaves this screen open with a
                // toast.
                try {
                    MobclickAgent.onProfileSignIn(LoginActivity.loginType,etPhone.getText().toString().trim());
                    UserBean user = JSONObject.parseObject(s, UserBean.class);
                    // The parsed user replaces the current user and is added to the stored user
                    // list, which the account-switching screen reads.
                    application.userManager.resetUser(user);
                    MyApplication.getInstance().userManager.addUser(user);
                    Logger.json(JSON.toJSONString(MyApplication.getInstance().userManager.getUserList()));
                    // Every open activity, this one included, is finished before MainActivity
                    // starts, so Back cannot return to login or binding.
                    ActivityUtils.finishAllActivities();
                    Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(BindPhoneActivity.this, "绑定失败");
                }
            }

            @Override
            public void onFault(String s, Integer code) {
                // The server's message is shown to the user as-is. A running countdown keeps the
                // code button disabled.
                dismissLoadingView();
                tvCode.setEnabled(mDelaySender == null);
                ToastUtils.show(BindPhoneActivity.this,s);
            }

            @Override
            public void onComplete() {
                dismissLoadingView();
            }
        }, this), etPhone.getText().toString(), etVerifyCode.getText().toString(), openid,"Android",LoginActivity.loginType,accesstoken);
    }

    /**
     * @description: TODO<验证码发送等待>
     */
    private class DelaySender extends CountDownTimer {

        public DelaySender(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: the first tick at start shows 120, and a tick
            // with 1999 ms left shows 1.
            tvCode.setText(getString(R.string.re_send_valify_code_delay, millisUntilFinished / 1000));
        }

        public void onFinish() {
            tvCode.setText(getString(R.string.re_send_valify_code));
            tvCode.setEnabled(true);
            // Clearing the field tells clickVerifyCode and the bind failure path that no countdown
            // is running.
            mDelaySender = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later ticks from writing to the views after the screen is
        // destroyed.
        stopCountTime();
    }

    /**
     * @Description: TODO<开始验证码发送等待>
     */
    private void startCountTime() {
        // Cancelling first means two timers never write the button label at the same time.
        if (mDelaySender != null) {
            mDelaySender.cancel();
            mDelaySender = null;
        }
        // 120000 ms in total, with one tick every 1000 ms.
        mDelaySender = new DelaySender(120 * 1000, 1000);
        mDelaySender.start();
    }

    /**
     * @Description: TODO<停止验证码等待>
     */
    private void stopCountTime() {
        if (mDelaySender != null) {
            mDelaySender.cancel();
            mDelaySender = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("绑定手机号"); //统计页面
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定手机号"); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
}
