/*
 * Turns each Umeng push message into a system notification with a custom layout and, on Android 8
 * and later, a shared channel. For after_open "go_custom" it asks the server for a URL and posts a
 * notification opening WebCommonActivity when the answer arrives. Otherwise, or if the lookup
 * fails, notifyOpeningMain posts one opening MainActivity. The notification and manager are
 * fields, so the HTTP callbacks can post what onMessage built.
 */
package com.dratatia.pregnancy.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import com.orhanobut.logger.Logger;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.URLEntity;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.dratatia.pregnancy.utils.JDUtils;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    /**
     * Built in onMessage and possibly posted later from an HTTP callback, hence a field rather
     * than a local.
     */
    Notification notification;
    NotificationManager notificationManager;

    @Override
    public void onMessage(final Context context, final Intent intent) {
        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        try {
            String message = intent.getStringExtra("body");
            // A body that is not valid JSON makes the JSONObject constructor throw, which the
            // catch below logs, and nothing is posted.
            UMessage msg = new UMessage(new JSONObject(message));
            Logger.d("message=----------------------------------");
            Logger.d("message=" + message);      //消息体
            Logger.d("custom=" + msg.custom);    //自定义消息的内容
            Logger.d("message=----------------------------------");


            Notification.Builder builder = new Notification.Builder(context)
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // One channel for every push message on Android 8 and later.
                NotificationChannel channel = new NotificationChannel("push_channel", "push_channel",
                        NotificationManager.IMPORTANCE_DEFAULT);
                // These settings take effect only when the channel is first created; creating a
                // channel whose id already exists does not reset them.
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId("push_channel");
            }
            builder.setAutoCancel(true);
            // The badge count is fixed at 2 whatever the message holds.
            builder.setNumber(2);//角标信息
            //使用builder.build()替代getNotification()，返回Notification对象
            notification = builder.build();

            // Assigned after build(), so it replaces the content view the builder produced; it
            // repeats the launcher icon, title and text in the upush_notification layout.
            RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.upush_notification);
            contentView.setImageViewResource(R.id.notification_large_icon1, R.mipmap.ic_launcher);
            contentView.setTextViewText(R.id.notification_title, msg.title);
            contentView.setTextViewText(R.id.notification_text, msg.text);
            notification.contentView = contentView;

            // For go_custom, the notification is posted once the URL lookup answers. If the
            // lookup fails, it opens the main screen instead.
            if (msg.after_open.equals("go_custom")) {
                // Posting happens inside the callbacks below, not when this call returns.
                HttpApi.getUrlInfo(new HttpResponseHandler(new OnHTTPResponseListener() {
                    @Override
                    public void onSucess(String data) {
                        URLEntity entity = com.alibaba.fastjson.JSONObject.parseObject(data, URLEntity.class);
                        // The incoming push intent is reused: it gains urlstr and name extras and
                        // is retargeted by class name.
                        intent.putExtra("urlstr", entity.getSetValue());
                        intent.putExtra("name", entity.getName());
                        intent.setClassName(getApplicationContext(), "com.dratatia.pregnancy.activity.WebCommonActivity");
                        // NEW_TASK lets the activity start from the notification, outside any
                        // existing activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent
                        // that already exists is updated with these extras instead of a new one
                        // being made.
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification.contentIntent = pendingIntent;
                        // Every post uses id 0, so a new push replaces the notification shown
                        // before.
                        notificationManager.notify(0, notification);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFault(String errormsg, Integer errorId) {
                        notifyOpeningMain(intent);
                    }
                }, context, false), "notification");
            } else {
                notifyOpeningMain(intent);
            }
            // Sent as soon as the lookup is started, not after the notification is posted.
            JDUtils.sendLocalBroadcast("com.dratatia.pregnancy.refresh_unread");
        } catch (Exception e) {
            // Only the exception message is logged; nothing is rethrown to the push service.
            Logger.e(e.getMessage());
        }

    }

    /** Posts the notification so that a tap opens MainActivity. */
    private void notifyOpeningMain(Intent intent) {
        // Overwrites any component the push intent targeted; request code 0 and notification id 0
        // match the go_custom path, so the two paths replace each other's notification.
        intent.setClassName(getApplicationContext(), "com.dratatia.pregnancy.activity.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;
        notificationManager.notify(0, notification);
    }

}
