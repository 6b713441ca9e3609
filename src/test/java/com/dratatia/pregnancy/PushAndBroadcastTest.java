/*
 * Checks push message handling in MyPushIntentService, the local broadcasts MainActivity reacts
 * to, MyReceiver's handling of bad input, and that WXAppRegister is registered for its refresh
 * action. setUp registers a local receiver that records each refresh_unread action in seen, so
 * tests can count unread refreshes caused by pushes or by the home tab. push() runs the service
 * once with a JSON body, and tap() reads the intent a notification would launch.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONArray;
import com.dratatia.pregnancy.activity.MainActivity;
import com.dratatia.pregnancy.activity.WebCommonActivity;
import com.dratatia.pregnancy.listener.UpdateUnread;
import com.dratatia.pregnancy.receiver.MyReceiver;
import com.dratatia.pregnancy.receiver.WXAppRegister;
import com.dratatia.pregnancy.service.MyPushIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Push messages, the app's local broadcasts and the WeChat register receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushAndBroadcastTest {
    private Application app;
    private NotificationManager nm;
    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        TestClinic.server();
        app = RuntimeEnvironment.getApplication();
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                seen.add(i.getAction());
            }
        }, new IntentFilter("com.dratatia.pregnancy.refresh_unread"));
    }

    private void push(String body) {
        Intent in = new Intent().putExtra("body", body);
        // create() followed by startCommand runs the service once for this body.
        Robolectric.buildService(MyPushIntentService.class, in).create().startCommand(0, 1);
    }

    private Intent tap(Notification n) {
        // Robolectric keeps the intent wrapped in the notification's PendingIntent, so no activity
        // has to start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void goCustomPushPostsAfterTheAddressAndOpensIt() {
        // A go_custom push posts a notification on channel push_channel that opens
        // WebCommonActivity at the message list address. It also sends exactly one refresh_unread
        // broadcast.
        push("{\"msg_id\":\"m1\",\"body\":{\"title\":\"报到提醒\",\"text\":\"请按时报到\",\"after_open\":\"go_custom\"}}");
        TestClinic.waitFor(() -> shadowOf(nm).getNotification(0) != null);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("报到提醒", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("请按时报到", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("push_channel", n.getChannelId());
        assertEquals(WebCommonActivity.class.getName(), tap(n).getComponent().getClassName());
        assertEquals("https://portal.clinic.example/patient/#/MessageList", tap(n).getStringExtra("urlstr"));
        assertEquals("[com.dratatia.pregnancy.refresh_unread]", seen.toString());
    }

    @Test
    public void otherPushOpensMainAndMalformedPostsNothing() {
        // A body that is a plain string, and a body that is not JSON, both post no notification
        // and broadcast nothing.
        push("{\"msg_id\":\"m2\",\"body\":\"x\"}");
        push("not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertTrue(seen.isEmpty());
        // A go_app push opens MainActivity and, after idling, sends one refresh_unread broadcast.
        push("{\"msg_id\":\"m3\",\"body\":{\"title\":\"t\",\"text\":\"x\",\"after_open\":\"go_app\"}}");
        assertEquals(MainActivity.class.getName(), tap(shadowOf(nm).getNotification(0)).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        // every message shares one notification channel
        push("{\"msg_id\":\"m4\",\"body\":{\"title\":\"t\",\"text\":\"y\",\"after_open\":\"go_app\"}}");
        // A second push does not add a channel.
        assertEquals(1, nm.getNotificationChannels().size());
    }

    @Test
    public void broadcastsReachMainActivity() {
        TestClinic.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app);
        TextView me = main.findViewById(R.id.tab_me);
        TestClinic.waitFor(() -> !seen.isEmpty()); // the home tab's own unread reply
        // The "count" extra carries the unread JSON, and unReadNum 4 becomes the badge "我的(4)".
        lbm.sendBroadcast(new Intent("com.dratatia.pregnancy.refresh_unread").putExtra("count", "{\"unReadNum\":4}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的(4)", me.getText().toString());
        // update_apk makes main start an ACTION_VIEW intent for the apk path on the server.
        lbm.sendBroadcast(new Intent("com.dratatia.pregnancy.update_apk"));
        TestClinic.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(TestClinic.server().url() + "files/pregnancy-2.1.0.apk", view.getDataString());
        // update_umeng with a deviceToken sends it to the server, which stores it as the first
        // user's umKey.
        lbm.sendBroadcast(new Intent("com.dratatia.pregnancy.update_umeng").putExtra("deviceToken", "dev-1"));
        TestClinic.waitFor(() -> "dev-1".equals(TestClinic.server().data().getJSONArray("users").getJSONObject(0).getString("umKey")));
    }

    @Test
    public void receiverIgnoresNoActionAndSendsNoEmptyToken() throws Exception {
        List<String> calls = new ArrayList<>();
        // Both callbacks record into calls, and the test expects neither to be called.
        MyReceiver r = new MyReceiver(new UpdateUnread() {
            public void updateUnread(String count) {
                calls.add("unread");
            }

            public void startDownload() {
                calls.add("download");
            }
        });
        JSONArray keys = TestClinic.server().data().getJSONArray("umKeys");
        int before = keys.size();
        // An intent with no action, and update_umeng without a token, send nothing. Only dev-2
        // reaches umKeys, and the 300 ms sleep gives any extra request time to land before the
        // check.
        r.onReceive(app, new Intent());
        r.onReceive(app, new Intent("com.dratatia.pregnancy.update_umeng"));
        r.onReceive(app, new Intent("com.dratatia.pregnancy.update_umeng").putExtra("deviceToken", "dev-2"));
        TestClinic.waitFor(() -> keys.size() > before);
        Thread.sleep(300);
        assertEquals("[dev-2]", keys.subList(before, keys.size()).toString());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void weChatRegisterRunsOnItsBroadcast() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // The first receiver for this action is WXAppRegister. Its failed registration log under
        // the SDK tag is how the test sees that it ran.
        assertTrue(shadowOf(app).getReceiversForIntent(refresh).get(0) instanceof WXAppRegister);
        app.sendBroadcast(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("register app failed")));
    }
}
