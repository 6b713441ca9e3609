/*
 * Edits the signed-in user's profile: avatar, nickname, gender, birthday and signature. Values
 * come from the cached user in application.userManager and are shown in PreferenceRightDetailView
 * rows. They are changed through a gender dialog, a date picker, an image picker with upload, or a
 * text-entry screen. The rows hold the pending edits and remote_path holds the avatar's server
 * path. Nothing is sent until the title bar's save button calls updateUserInfor, which on success
 * writes the same values back into the cached UserBean and finishes with RESULT_OK.
 */
package com.dratatia.pregnancy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.BaseBean;
import com.dratatia.pregnancy.bean.FileUploadBeanNew;
import com.dratatia.pregnancy.bean.UserBean;
import com.dratatia.pregnancy.bean.UserInfoEntity;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.JDHttpClient;
import com.dratatia.pregnancy.http.JDHttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.dratatia.pregnancy.listener.OnContinuousClickListener;
import com.dratatia.pregnancy.utils.JDUtils;
import com.dratatia.pregnancy.utils.UIUtils;
import com.dratatia.pregnancy.widget.PreferenceRightDetailView;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.List;

public class UserInforActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_user_img)
    PreferenceRightDetailView tvUserImg;
    @BindView(R.id.tv_nick_name)
    PreferenceRightDetailView tvNickName;
    @BindView(R.id.tv_gender)
    PreferenceRightDetailView tvGender;
    @BindView(R.id.tv_birthday)
    PreferenceRightDetailView tvBirthday;
    @BindView(R.id.tv_sign)
    PreferenceRightDetailView tvSign;
    /**
     * Created on the first gender tap and reused afterwards, together with dialogContentView and
     * setSexDialog.
     */
    private RadioGroup sexGroup;
    private View dialogContentView;

    private Dialog setSexDialog;
    /**
     * The cached user read in initView; its fields are overwritten in place after a successful
     * save.
     */
    private UserBean userBean;
    /**
     * Server path of the avatar. It starts as the cached head image, so a save without a new
     * picture resends the existing one, and it is replaced only after an upload returns code 200.
     */
    private String remote_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_infor);
        ButterKnife.bind(this);
        tvUserImg.setOnClickListener(this);
        tvNickName.setOnClickListener(this);
        tvGender.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        tvSign.setOnClickListener(this);
        initView();
        showCustomView("TOPTITLE", "个人资料", true, true, true);
        // The save action shows the loading view first. It is dismissed on failure, while on
        // success the activity finishes instead.
        setRightTvFunc("保存", R.color.textColorNormal, new OnContinuousClickListener() {
            @Override
            public void onContinuousClick(View v) {
                showLoadingView();
                updateUserInfor();
            }
        });

    }

    /**
     * Posts the current row contents, then mirrors them into the cached user. Gender is sent as 0
     * when the gender row reads "女" and as 1 for any other text, so it follows the displayed text
     * rather than mSex. The final argument to updateUserInfo is null.
     */
    public void updateUserInfor() {
        HttpResponseHandler handler = new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String result) {
                UserInfoEntity userEntity = JSONObject.parseObject(result,UserInfoEntity.class);
                // Cached fields change only after the server accepts the update, so a failed save
                // leaves the stored user as it was.
                userBean.setHeadImg(remote_path);
                userBean.setNickName(tvNickName.getContent().toString().trim());
                // Uses the same text test as the request below, so the cached sex matches what was
                // sent.
                userBean.setSex("女".equals(tvGender.getContent()) ? 0 : 1);
                userBean.setUserSign(tvSign.getContent().toString());
                userBean.setBirthDay(tvBirthday.getContent().toString());
                application.userManager.resetUser(userBean);
                Intent intent = new Intent();
                // The caller receives the displayed gender text, not the numeric code.
                intent.putExtra("sex", tvGender.getContent());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFault(String reason, Integer code) {
                // On failure the screen stays open with the edits intact, so the user can press
                // save again.
                dismissLoadingView();
                ToastUtils.showShort(reason);
            }

            @Override
            public void onComplete() {

            }
        }, this);
        HttpApi.updateUserInfo(handler, tvNickName.getContent().toString().trim(),
                remote_path,
                "女".equals(tvGender.getContent()) ? 0 : 1,
                tvBirthday.getContent().toString(),
                null);
    }

    public void initView() {
        userBean = application.userManager.getUserBean();
        // Normalises the stored sex to 1 or 0: null gives 0, 1 gives 1, and any other value, e.g.
        // 2, also gives 0. This value preselects a button when the gender dialog opens.
        mSex = userBean.getSex() == null ? 0 : userBean.getSex() == 1 ? 1 : 0;
        tvUserImg.setContentImg(application.userManager.getUserBean().getHeadImg());
        tvNickName.setContent(application.userManager.getUserBean().getNickName());
        tvGender.setContent(JDUtils.getSexInfo(this, userBean.getSex()));
        remote_path = application.userManager.getUserBean().getHeadImg();
        tvBirthday.setContent(application.userManager.getUserBean().getBirthDay());
        tvSign.setContent(application.userManager.getUserBean().getUserSign());
    }

    /**
     * Current sex code, set by initView and by the dialog's radio buttons, and passed to
     * showSelectSexDialog.
     */
    private int mSex;

    /**
     * Radio buttons are found by tag, so each button in dialog_set_sex must carry its code as a
     * string tag, e.g. "1". With sex 0 no button is checked here, and the reused group keeps
     * whatever state it had.
     */
    private void showSelectSexDialog(int sex) {
        if (sexGroup == null) {
            dialogContentView = LayoutInflater.from(this).inflate(R.layout.dialog_set_sex, null);
            sexGroup = dialogContentView.findViewById(R.id.rg_sex);
        }
        if (sex != 0) {
            RadioButton radioButton = sexGroup.findViewWithTag(String.valueOf(sex));
            radioButton.setChecked(true);
        }

        // The dialog and its listener are built once; later calls only show it again.
        if (setSexDialog == null) {
            setSexDialog = new Dialog(this, R.style.tipsDialog);
            setSexDialog.setContentView(dialogContentView);
            sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // The checked button's tag becomes the new code, e.g. tag "1" gives mSex 1,
                    // and JDUtils.getSexInfo turns it into the row text.
                    mSex = Integer.valueOf(radioGroup.findViewById(checkedId).getTag().toString());
                    tvGender.setContent(JDUtils.getSexInfo(UserInforActivity.this, mSex));
                    setSexDialog.dismiss();
                }
            });
        }
        setSexDialog.show();
        // The size is set after show(): screen width minus 60 pixels, and 180 dp converted to
        // pixels for the height.
        Window dialogWindow = setSexDialog.getWindow();
        dialogWindow.setLayout(UIUtils.getScreenSize(UserInforActivity.this).x - 60, UIUtils.convertDpToPixel(180, UserInforActivity.this));

    }


    /**
     * Opens the image selector for a single picture, with the camera shown first and the result
     * cropped square to 200 by 200. The chosen path comes back to onActivityResult under request
     * code 1005.
     */
    public void pickSingleImage() {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 确定按钮文字
                .btnText("Confirm")
                // 确定按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(getResources().getColor(R.color.color_theme))
                // 返回图标ResId
                .backResId(R.mipmap.zjt_b)
                // 标题
                .title("图像选择")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(getResources().getColor(R.color.color_theme))
                // 全部图片文字
                .allImagesText("All Images")
                // 是否裁剪
                .needCrop(true)
                // 裁剪大小
                .cropSize(1, 1, 200, 200)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        ISNav.getInstance().toListActivity(this, config, 1005);
    }

    @Override
    public void onClick(View v) {
        // Built on every click but used only by the nickname and signature rows. These open
        // InforInputActivity with a title and read its "content" extra on return.
        Intent intent = new Intent(UserInforActivity.this, InforInputActivity.class);
        switch (v.getId()) {
            case R.id.tv_user_img:
                pickSingleImage();
                break;
            case R.id.tv_nick_name:
                intent.putExtra("title", "昵称");
                startActivityForResult(intent, 1006);
                break;
            case R.id.tv_gender:
                showSelectSexDialog(mSex);
                break;
            case R.id.tv_sign:
                intent.putExtra("title", "签名");
                startActivityForResult(intent, 1009);
                break;
            case R.id.tv_birthday:
                // A new picker on each tap, limited to 1950-01-01 through 2111-01-11. It opens at
                // 1970-10-14, not at the stored birthday.
                final DatePicker picker = new DatePicker(this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(this, 10));
                picker.setRangeEnd(2111, 1, 11);
                picker.setRangeStart(1950, 1, 1);
                picker.setSelectedItem(1970, 10, 14);
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Joins the picker's strings with hyphens, e.g. "1990", "05" and "20"
                        // become "1990-05-20".
                        tvBirthday.setContent(year + "-" + month + "-" + day);
                    }
                });
                // While the wheels turn, the title shows the date being formed from the wheel that
                // moved and the current selection of the other two.
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the rows keep their values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1005:
                    showLoadingView();
                    // The selector returns paths in the "result" list. Only the first is uploaded,
                    // matching maxNum(1).
                    final List<String> pathList = data.getStringArrayListExtra("result");
                    File file = new File(pathList.get(0));
                    JDHttpClient.getInstance().requestUpload(this, file, true, new JDHttpResponseHandler<FileUploadBeanNew>(new TypeReference<BaseBean<FileUploadBeanNew>>() {
                    }) {

                        @Override
                        public void onRequestCallback(BaseBean<FileUploadBeanNew> dataBean) {

                            dismissLoadingView();
                            // On code 200 the server path is kept for saving, while the row shows
                            // the local file.
                            if (dataBean.getCode() == 200) {
                                remote_path = dataBean.getData().getFilePath();
                                tvUserImg.setContentImg(pathList.get(0));
                            } else {
                                cn.jiadao.corelibs.utils.ToastUtils.show(UserInforActivity.this, dataBean.getMessage());
                            }
                        }
                    });
                    break;
                // Each text result replaces its row's content; nothing reaches the server until
                // save.
                case 1006:
                    tvNickName.setContent(data.getStringExtra("content"));
                    break;
                case 1007:
                    tvGender.setContent(data.getStringExtra("content"));
                    break;
                case 1008:
                    tvBirthday.setContent(data.getStringExtra("content"));
                    break;
                case 1009:
                    tvSign.setContent(data.getStringExtra("content"));
                    break;


            }
        }
    }


    /**
     * Loads an image path into the given view with Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
}
