/*
 * Hosts the three bottom tabs and reacts to local broadcasts. onCreate wires each tab label to
 * switchTab by its position, registers a MyReceiver for the unread-count and update actions, and
 * opens the first tab; onDestroy unregisters the receiver. Tab fragments are found by their label
 * as tag, created on first use and afterwards only shown or hidden, so each keeps its state. The
 * UpdateUnread callbacks fetch either the unread count or the latest download address from the
 * server, then update the third tab label or open the address.
 */
package com.dratatia.pregnancy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.fragment.IndexFragment;
import com.dratatia.pregnancy.fragment.MeFragment;
import com.dratatia.pregnancy.fragment.index.ConsultFragment;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.dratatia.pregnancy.listener.UpdateUnread;
import com.dratatia.pregnancy.receiver.MyReceiver;

import java.util.Arrays;

/**
 * 主界面：首页、咨询、我的三个底部标签；接收未读数与版本更新广播
 */
public class MainActivity extends BaseActivity implements UpdateUnread {

    /**
     * Labels double as fragment tags and top-bar titles; their order matches tabViews and the
     * indices used in switchTab.
     */
    private static final String[] TABS = {"首页", "咨询", "我的"};
    private TextView[] tabViews;
    private MyReceiver receiver;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabViews = new TextView[]{findViewById(R.id.tab_index), findViewById(R.id.tab_consult), findViewById(R.id.tab_me)};
        for (TextView tab : tabViews) {
            // The clicked view's position in tabViews gives the tab index, 0 to 2.
            tab.setOnClickListener(v -> switchTab(Arrays.asList(tabViews).indexOf(v)));
        }
        receiver = new MyReceiver(this);
        IntentFilter filter = new IntentFilter("com.dratatia.pregnancy.refresh_unread");
        filter.addAction("com.dratatia.pregnancy.update_apk");
        filter.addAction("com.dratatia.pregnancy.update_umeng");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        switchTab(0);
    }

    /**
     * 显示第 index 个标签页（首次用到时创建），隐藏其余；咨询页自己设置顶部栏
     */
    private void switchTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TABS[i]);
            if (i != index) {
                if (fragment != null) {
                    ft.hide(fragment);
                }
            } else if (fragment == null) {
                // Index 0 builds the index fragment, 1 the consult fragment and any other the me
                // fragment, each tagged with its label so later calls find it.
                ft.add(R.id.main_container, i == 0 ? IndexFragment.newInstance(TABS[0])
                        : i == 1 ? ConsultFragment.newInstance(TABS[1]) : MeFragment.newInstance(TABS[2]), TABS[i]);
            } else {
                ft.show(fragment);
            }
            // The selected label takes the theme color and the rest take the normal text color.
            tabViews[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_theme : R.color.textColorNormal));
        }
        // 同步执行，咨询页隐藏时设置的搜索栏随后被这里的标题替换
        ft.commitNow();
        // The consult tab keeps whatever top bar its fragment set; the other tabs get a plain
        // title with no back button, right text or line.
        if (index != 1) {
            showCustomView("TOPTITLE", TABS[index], false, false, false);
        }
    }

    /**
     * count 为 null 时向服务器查询；否则是 {"unReadNum":N}，显示在“我的”上
     */
    @Override
    public void updateUnread(String count) {
        if (count == null) {
            HttpApi.getUnReadNum(new HttpResponseHandler(new OnHTTPResponseListener() {
                @Override
                public void onSucess(String json) {
                    // Re-enters with the server JSON, which takes the non-null branch.
                    updateUnread(json);
                }

                @Override
                public void onFault(String message, Integer code) {
                }

                @Override
                public void onComplete() {
                }
            }, this, false));
            return;
        }
        // A missing key reads as 0. For {"unReadNum":3} the label becomes 我的(3); 0 or less shows
        // just 我的.
        int num = JSON.parseObject(count).getIntValue("unReadNum");
        tabViews[2].setText(num > 0 ? TABS[2] + "(" + num + ")" : TABS[2]);
    }

    /**
     * 取最新版本的下载地址并交给浏览器
     */
    @Override
    public void startDownload() {
        HttpApi.getApkVersion(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String json) {
                String url = JSON.parseObject(json).getString("downloadUrl");
                // Hands the address to any app that handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override
            public void onFault(String message, Integer code) {
            }

            @Override
            public void onComplete() {
            }
        }, this, false), "android", getPackageName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate so it no longer calls back into this
        // finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
