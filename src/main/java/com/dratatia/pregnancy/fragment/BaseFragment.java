/*
 * Base class for screens whose view comes from the subclass's getContentView, with the loading
 * dialog handed to the hosting BaseActivity. onAttach stores the application object for
 * subclasses, and onCreateView simply forwards to getContentView. A main-thread event-bus handler
 * closes the loading dialog on every BusMessageEvent. The user-change, data and adapter hooks are
 * empty defaults for subclasses to override.
 */
package com.dratatia.pregnancy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.UserManager;
import com.dratatia.pregnancy.activity.BaseActivity;
import com.dratatia.pregnancy.bean.UserBean;
import com.dratatia.pregnancy.message.BusMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面基类：内容由 getContentView 给出，加载框交给宿主 BaseActivity
 */
public abstract class BaseFragment extends Fragment implements UserManager.OnUserChanged {

    protected MyApplication fanrApp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, so it is null before the fragment is attached and holds the application
        // object afterward.
        fanrApp = (MyApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getContentView(inflater, container, savedInstanceState);
    }

    public abstract View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract boolean onBackPress();

    protected void initDataSource() {
    }

    public void initAdapter() {
    }

    /**
     * Requires the host to be a BaseActivity, because the activity is cast to call its loading
     * dialog; dismissLoadingView below has the same requirement.
     */
    public void showLoadingView() {
        ((BaseActivity) getActivity()).showLoadingView();
    }

    public void dismissLoadingView() {
        ((BaseActivity) getActivity()).dismissLoadingView();
    }

    @Override
    public void onUserChanged(UserBean newUser) {
    }

    /**
     * 首页新闻每次加载完发出的消息：关闭加载框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusMessage(BusMessageEvent event) {
        dismissLoadingView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for a fragment that never
        // registered with the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
