/*
 * Shows the signed-in user's profile screen and routes taps on its rows to web pages, other
 * screens or logout. getContentView binds the views, registers the fragment for user changes,
 * attaches one shared click listener and fills the header from the cached user through initViews.
 * On each resume, initDataSource fetches the profile from the server, merges it into the cached
 * UserBean and stores it with resetUser, after which onUserChanged repaints the header. Most rows
 * call uihelp with a key, which asks the server for a URL and opens it in WebCommonActivity. The
 * user-change registration is undone in onDestroy.
 */
package com.dratatia.pregnancy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fanneng.android.web.utils.SuperWebX5Utils;
import com.orhanobut.logger.Logger;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.activity.ClassGuideActivity;
import com.dratatia.pregnancy.activity.LoginActivity;
import com.dratatia.pregnancy.activity.UserInforActivity;
import com.dratatia.pregnancy.activity.WebCommonActivity;
import com.dratatia.pregnancy.activity.setting.AboutActivity;
import com.dratatia.pregnancy.bean.URLEntity;
import com.dratatia.pregnancy.bean.UserBean;
import com.dratatia.pregnancy.bean.UserInfoEntity;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.dratatia.pregnancy.listener.CheckIsLoginClickListener;
import com.dratatia.pregnancy.listener.OnContinuousClickListener;
import com.dratatia.pregnancy.loader.GlideImageLoader;
import com.dratatia.pregnancy.view.headview.CircleImageView;
import com.dratatia.pregnancy.widget.dialog.FanrAlertDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * Me页面.
 */
public class MeFragment extends BaseFragment {

    /**
     * 个人信息板块
     */
    @BindView(R.id.personal_rl)
    RelativeLayout panelUserInfo;
    /**
     * 患者信息
     */
    @BindView(R.id.person_info)
    TextView mPersonalInfo;
    /**
     * 配偶信息
     */
    @BindView(R.id.peiou_info)
    TextView mPeiouInfo;
    /**
     * 首次诊疗信息
     */
    @BindView(R.id.first_diagnose)
    TextView firstDiagnose;
    /**
     * 就诊管理
     */
    @BindView(R.id.rl_rzgl)
    LinearLayout rlRzgl;
    /**
     * 诊疗信息
     */
    @BindView(R.id.rl_zlxx)
    LinearLayout rlZlxx;
    /**
     * 系统设置
     */
    @BindView(R.id.rl_xtsz)
    LinearLayout xtsz;
    /**
     * 学堂与助产包
     */
    @BindView(R.id.rl_xjzy)
    LinearLayout xjzy;
    /**
     * 经期日记
     */
    @BindView(R.id.rl_jqrj)
    LinearLayout jqrj;
    /**
     * 预产期日记
     */
    @BindView(R.id.rl_ycqrj)
    LinearLayout ycqrj;
    /**
     * 妊娠日记
     */
    @BindView(R.id.rl_rmrj)
    LinearLayout rmrj;
    /**
     * 用户名
     */
    @BindView(R.id.tv_nick)
    TextView tvNickName;
    /**
     * 性别
     */
    @BindView(R.id.tv_gender)
    TextView tvGender;
    /**
     * 专科号
     */
    @BindView(R.id.profession_tv)
    TextView tvProfession;
    /**
     * 头像
     */
    @BindView(R.id.iv_portrait)
    CircleImageView ivUserHead;
    /**
     * 退出登录
     */
    @BindView(R.id.bt_logout_submit)
    TextView logout;

    /**
     * One instance serves all thirteen bound views, so doClick tells them apart by view id.
     */
    private MyOnClickListener myOnClickListener;
    /**
     * Static, so it is shared by every instance of this fragment; it is reset to 0 whenever the
     * view is built or the hidden state changes.
     */
    private static int count = 0;

    /**
     * fragment的newInstance方法
     *
     * @param param 参数
     * @return {@link MeFragment}
     */
    public static MeFragment newInstance(String param) {
        // The param argument is ignored; each call returns a fresh fragment with no arguments set.
        return new MeFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        count = 0;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must happen before the listener setup below, since the @BindView fields stay
        // null until bind fills them.
        ButterKnife.bind(this, view);
        count = 0;
        // Paired with unRegisterOnUserChanged in onDestroy; while registered, onUserChanged reruns
        // initViews.
        fanrApp.userManager.registerOnUserChanged(this);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        myOnClickListener = new MyOnClickListener((AppCompatActivity) getActivity());
        mPeiouInfo.setOnClickListener(myOnClickListener);
        rlRzgl.setOnClickListener(myOnClickListener);
        xjzy.setOnClickListener(myOnClickListener);
        jqrj.setOnClickListener(myOnClickListener);
        rlZlxx.setOnClickListener(myOnClickListener);
        panelUserInfo.setOnClickListener(myOnClickListener);
        xtsz.setOnClickListener(myOnClickListener);
        ycqrj.setOnClickListener(myOnClickListener);
        firstDiagnose.setOnClickListener(myOnClickListener);
        rmrj.setOnClickListener(myOnClickListener);
        logout.setOnClickListener(myOnClickListener);
        ivUserHead.setOnClickListener(myOnClickListener);
        mPersonalInfo.setOnClickListener(myOnClickListener);
        // Fills the header from the cached user so it shows something before the network refresh
        // started in onResume returns.
        initViews();
        return view;
    }

    /**
     * 设置显示默认数据
     */
    private void initViews() {
        // When logged out, nothing is set, so the layout defaults stay. Sex 0 shows the female
        // label, 1 the male label, and null or any other value hides the gender row. An exception
        // while reading the bean, such as a null nickname, is logged and skips the rest of the try
        // block.
        if (fanrApp.userManager.isLogin()) {
            try {
                tvNickName.setText(fanrApp.userManager.getUserBean().getPhone().trim());
                tvNickName.setText(fanrApp.userManager.getUserBean().getNickName().trim());
                if (fanrApp.userManager.getUserBean().getSex() != null) {
                    if (0 == fanrApp.userManager.getUserBean().getSex()) {
                        tvGender.setText("性别：女");
                    } else if (1 == fanrApp.userManager.getUserBean().getSex()) {
                        tvGender.setText("性别：男");
                    } else {
                        tvGender.setVisibility(View.GONE);
                    }
                } else {
                    tvGender.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
            // This call sits outside the try, so the avatar still loads when the text fields
            // failed; default_img is passed in both image slots.
            GlideImageLoader.glideLoader(getActivity(), fanrApp.userManager.getUserBean().getHeadImg(), R.mipmap.default_img,
                    R.mipmap.default_img, ivUserHead, 0);
        }

    }

    @Override
    protected void initDataSource() {
        // Runs on every onResume, so the profile is fetched again each time the screen returns. On
        // success, the visit card, ID number and head image are copied into the cached bean. The
        // clinic number is copied only when non-empty; otherwise the label shows without a number
        // and the bean keeps its previous clinic number. A fault shows the server message as a
        // toast.
        HttpApi.getUserInfo(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String json) {

                UserInfoEntity userInfoEntity = JSONObject.parseObject(json, UserInfoEntity.class);
                Logger.d(userInfoEntity);
                UserBean userBean = fanrApp.userManager.getUserBean();
                userBean.setVisitCard(userInfoEntity.getVisitCard());
                userBean.setIdNo(userInfoEntity.getIdentityCard());
                userBean.setHeadImg(userInfoEntity.getHeadPath());
                if (TextUtils.isEmpty(userInfoEntity.getClinicNo())) {
                    tvProfession.setText("专科号");
                } else {
                    userBean.setClinicNo(userInfoEntity.getClinicNo());
                    tvProfession.setText("专科号：" + userInfoEntity.getClinicNo());
                }
                fanrApp.userManager.resetUser(userBean);
                //设置用户信息（在 resetUser 之后：它经 onUserChanged 重跑 initViews）
                tvGender.setText(userInfoEntity.getSex() == 0 ? "性别：女" : "性别：男");
                // The server's name replaces the nickname that initViews has just set from the
                // bean.
                tvNickName.setText(userInfoEntity.getName());
            }

            @Override
            public void onComplete() {

            }


            @Override
            public void onFault(String errormsg, Integer code) {
                ToastUtils.showShort(errormsg);
            }
        }, getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once at creation updates the header after the user returns
        // from UserInforActivity or any other screen.
        initDataSource();
        // The page name must stay identical to the one passed to onPageEnd in onPause so the two
        // calls pair up.
        MobclickAgent.onPageStart("个人首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人首页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getContentView, so onUserChanged is no longer called for
        // this fragment.
        fanrApp.userManager.unRegisterOnUserChanged(this);
    }

    @Override
    public void onUserChanged(UserBean newUser) {
        initViews();
    }

    /**
     * url加载
     */
    private void uihelp(String type) {
        // type is the key sent to getUrlInfo. A web page opens only when the reply has a non-empty
        // setValue, which is passed as "urlstr" with "name" as the title. A fault shows its
        // message.
        HttpApi.getUrlInfo(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String json) {
                URLEntity urlInfo = JSONObject.parseObject(json, URLEntity.class);
                Logger.d(urlInfo);
                // A null entity or an empty setValue ends here with no page and no message.
                if (null != urlInfo && !TextUtils.isEmpty(urlInfo.getSetValue())) {
                    Intent intent = new Intent(MeFragment.this.getActivity(), WebCommonActivity.class);
                    intent.putExtra("urlstr", urlInfo.getSetValue());
                    intent.putExtra("name", urlInfo.getName());
                    startActivity(intent);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFault(String errormsg, Integer code) {
                ToastUtils.showShort(errormsg);
            }
        }, getActivity()), type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 is the request code used when UserInforActivity is started from the avatar or
        // profile panel. On success, the returned "sex" extra becomes the gender text, and the row
        // is made visible again in case initViews had hidden it.
        if ((requestCode == 2001) & (resultCode == Activity.RESULT_OK)) {
            tvGender.setVisibility(View.VISIBLE);
            tvGender.setText(data.getStringExtra("sex"));
        }
    }

    /**
     * The avatar and profile panel open UserInforActivity for a result. The classroom and settings
     * rows open their screens directly. Logout asks for confirmation first, and the remaining rows
     * pass a page key to uihelp.
     */
    public class MyOnClickListener extends CheckIsLoginClickListener {
        public MyOnClickListener(AppCompatActivity activity) {
            super(activity);
        }

        @Override
        public void doClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.iv_portrait:
                case R.id.personal_rl:
                    intent = new Intent(getActivity(), UserInforActivity.class);
                    startActivityForResult(intent, 2001);
                    break;
                case R.id.person_info:
                    uihelp("memberInfo");
                    break;
                case R.id.peiou_info:
                    uihelp("memberMate");
                    break;
                case R.id.first_diagnose:
                    uihelp("firstMessage");
                    break;
                case R.id.rl_rzgl://就诊管理
                    // A non-null visit card, as filled in by initDataSource, selects the key
                    // succBind; otherwise bindHos is requested.
                    if (fanrApp.userManager.getUserBean().getVisitCard() != null) {
                        uihelp("succBind");
                    } else {
                        uihelp("bindHos");
                    }
                    break;
                case R.id.rl_zlxx:
                    uihelp("cureMessage");
                    break;
                case R.id.rl_jqrj:
                    uihelp("menstrualDiary");
                    break;
                case R.id.rl_rmrj:
                    uihelp("pregantDiary");
                    break;
                case R.id.rl_xjzy://学堂与助产包
                    ClassGuideActivity.show(getActivity());
                    break;
                case R.id.rl_ycqrj:
                    uihelp("dueDate");
                    break;
                case R.id.rl_xtsz:
                    AboutActivity.show(getActivity());
                    break;
                case R.id.bt_logout_submit:
                    // Confirm runs logout; cancel only dismisses the dialog.
                    final FanrAlertDialog dialog = FanrAlertDialog.getInstance();
                    dialog.showAlertContent(getActivity().getSupportFragmentManager(), "确定", "取消", "确定退出么？", true, new OnContinuousClickListener() {
                        @Override
                        public void onContinuousClick(View v) {
                            logout();
                        }
                    }, new OnContinuousClickListener() {
                        @Override
                        public void onContinuousClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears the cached user first, then finishes all activities, clears the web view caches and
     * starts LoginActivity. getActivity still works after finishAllActivities because finishing an
     * activity does not destroy it at once.
     */
    private void logout() {
        fanrApp.userManager.resetUser(null);
        ActivityUtils.finishAllActivities();
        SuperWebX5Utils.clearWebViewAllCache(getActivity());
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public boolean onBackPress() {
        return false;
    }
}
