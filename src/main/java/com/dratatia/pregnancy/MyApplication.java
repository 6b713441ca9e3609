/*
 * Prepares process-wide state at startup: onCreate records the single instance, attaches the
 * Android log adapter, initialises the utility library and builds the UserManager, which loads
 * saved accounts from storage. The static helpers report the server address, device and OS details
 * and the app version.
 */
package com.dratatia.pregnancy;

import android.app.Application;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * 应用入口：全局实例、日志与工具库初始化、账号管理、服务器地址设置
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static MyApplication instance;
    public UserManager userManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        Utils.init(this);
        userManager = new UserManager(this);
    }

    /**
     * 服务器地址：设置了系统属性 clinic.server 时用它，否则用 defaultUrl
     */
    public static String serverUrl(String defaultUrl) {
        return System.getProperty("clinic.server", defaultUrl);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
