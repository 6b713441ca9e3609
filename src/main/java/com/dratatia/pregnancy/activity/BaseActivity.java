/*
 * Gives every screen a shared frame: onCreate installs a layout with a top bar and a content
 * container, and a subclass's setContentView call inflates into that container instead of
 * replacing the frame. The top-bar methods toggle the back button, the title or search field, the
 * right-hand text and the divider line. Other helpers tint the status bar, show a single reusable
 * loading dialog and show short toasts. Subclasses must call super.onCreate before setContentView
 * or any top-bar method, because the views are looked up there.
 */
package com.dratatia.pregnancy.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.R;

/**
 * 界面基类：顶部栏（返回、标题、右侧文字、搜索框）在上，界面内容放入其下的容器
 */
public class BaseActivity extends AppCompatActivity {

    protected MyApplication application;
    private View toolbar, backView, lineView;
    private TextView titleTv, rightTv;
    private EditText searchEt;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (MyApplication) getApplication();
        // Calls the superclass version because the override below only adds to base_content, which
        // does not exist yet.
        super.setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.base_toolbar);
        backView = findViewById(R.id.base_back);
        lineView = findViewById(R.id.base_line);
        titleTv = findViewById(R.id.base_title);
        rightTv = findViewById(R.id.base_right);
        searchEt = findViewById(R.id.base_search);
        backView.setOnClickListener(v -> finish());
    }

    /**
     * 界面布局放进顶部栏下面的容器
     */
    @Override
    public void setContentView(int layoutResID) {
        // Depends on onCreate having installed activity_base; called earlier, findViewById gives
        // null.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content), true);
    }

    protected void initDataSource() {
    }

    /**
     * mode 为 "TOPTITLE" 显示标题，"TOPSEARCH" 显示搜索框（title 作提示）；不改变顶部栏本身的显示
     */
    public void showCustomView(String mode, String title, boolean showBack, boolean showRight, boolean showLine) {
        // Any mode other than TOPSEARCH, including null, shows the title.
        boolean search = "TOPSEARCH".equals(mode);
        titleTv.setVisibility(search ? View.GONE : View.VISIBLE);
        searchEt.setVisibility(search ? View.VISIBLE : View.GONE);
        if (search) {
            searchEt.setHint(title);
        } else {
            titleTv.setText(title);
        }
        backView.setVisibility(showBack ? View.VISIBLE : View.GONE);
        rightTv.setVisibility(showRight ? View.VISIBLE : View.GONE);
        lineView.setVisibility(showLine ? View.VISIBLE : View.GONE);
    }

    public void setRightTvFunc(String text, int colorResId, View.OnClickListener listener) {
        rightTv.setText(text);
        // colorResId is a color resource id, resolved to a color here.
        rightTv.setTextColor(ContextCompat.getColor(this, colorResId));
        rightTv.setOnClickListener(listener);
        // Shows the text even when showCustomView hid it.
        rightTv.setVisibility(View.VISIBLE);
    }

    public View getSearchView() {
        return searchEt;
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * 状态栏浅色背景、深色图标
     */
    public void setStatusBarDarkMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // ORing keeps the flags already set on the decor view; below API 23 the call is
            // skipped.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void showLoadingView() {
        // Built once and reused; it is not cancelable, so only dismissLoadingView closes it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
