/*
 * Receiver that, on any broadcast it gets, creates a WeChat API instance and registers the app id
 * with it; the action and extras are not read.
 */
package com.dratatia.pregnancy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXAppRegister extends BroadcastReceiver {
    public WXAppRegister() {

    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);

        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }
}
