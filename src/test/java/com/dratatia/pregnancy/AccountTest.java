/*
 * Robolectric tests of account flows against a ClinicServer from TestClinic. They cover logging in
 * with an SMS code, keeping the user across an application restart, binding a phone after a
 * third-party sign-in, switching between saved accounts, and being signed out when the server
 * rejects a token. Helpers tap views and drain the main looper, type into fields, and wait through
 * TestClinic.waitFor. askCodeAndLogIn is the shared login path, and unknownTokenSignsOut runs the
 * token check for a given screen.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dratatia.pregnancy.activity.BindPhoneActivity;
import com.dratatia.pregnancy.activity.ChangeUserListActivity;
import com.dratatia.pregnancy.activity.ConsultListActivity;
import com.dratatia.pregnancy.activity.LoginActivity;
import com.dratatia.pregnancy.activity.MainActivity;
import com.dratatia.pregnancy.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import clinicserver.ClinicServer;

/** Restart, log in, bind phone, switch account, session expiry, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Asked for the code it sent to a phone and for its stored user data.
     */
    private ClinicServer server;
    /**
     * The app's user manager, checked for login state, the current user and the saved account
     * list.
     */
    private UserManager users;

    @Before
    public void setUp() {
        server = TestClinic.server();
        users = MyApplication.getInstance().userManager;
    }

    /**
     * Idling the main looper runs click work posted to it before the test checks results.
     */
    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike tap, this doesn't idle the looper; setText takes effect at once.
     */
    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void waitToast(String text) {
        // Polls until the most recent toast shows exactly this text.
        TestClinic.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String wrong(String code) {
        // Gives a code that surely differs from the real one by changing only its first character:
        // "123456" becomes "223456", and "523456" becomes "123456". code must not be empty.
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    /** Asks the code, counts down, refuses a wrong code with the server's message, then logs in. */
    private void askCodeAndLogIn(Activity a, String phone) {
        TextView button = a.findViewById(R.id.tv_request_code);
        type(a, R.id.et_login_phone, phone);
        tap(a, R.id.tv_request_code);
        waitToast("验证码已发送");
        // After 1.5 s the countdown must read 11 plus one digit before 秒后重发, so between 110 and
        // 119 seconds remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(button.getText().toString().matches("11\\d秒后重发"));
        assertFalse(button.isEnabled());
        // A wrong code first: the server's refusal must show as a toast and leave the user logged
        // out on the same screen.
        type(a, R.id.et_verify_code, wrong(server.codeFor(phone)));
        tap(a, R.id.tv_bind_btn);
        waitToast("验证码错误");
        assertFalse(users.isLogin() || a.isFinishing());
        type(a, R.id.et_verify_code, server.codeFor(phone));
        tap(a, R.id.tv_bind_btn);
        // The correct code finishes the screen once login completes.
        TestClinic.waitFor(a::isFinishing);
        assertEquals(phone, users.getUserBean().getPhone());
        // The logged-in user is also first in the saved list, with the same token.
        assertEquals(users.getUserBean().getToken(), users.getUserList().get(0).getToken());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logIn() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no phone typed, asking for a code only shows 请输入手机号 and leaves the button enabled.
        tap(login, R.id.tv_request_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.tv_request_code).isEnabled());
        askCodeAndLogIn(login, "13800000002");
        // A fresh login leaves exactly one saved account.
        assertEquals(1, users.getUserList().size());
    }

    @Test
    public void restartKeepsTheUser() {
        String token = TestClinic.signIn("13800000002").getToken();
        // Rerunning Application.onCreate after a direct sign-in makes the app reload the saved
        // user as on a restart.
        RuntimeEnvironment.getApplication().onCreate();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a user kept, LoginActivity finishes at once and opens MainActivity.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(token, MyApplication.getInstance().userManager.getUserBean().getToken());
        assertEquals(1, MyApplication.getInstance().userManager.getUserList().size());
    }

    @Test
    public void bindPhone() {
        // Extras of a third-party sign-in, carrying an openid and an access token.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openid", "wx-openid-7").putExtra("accesstoken", "wx-token-7");
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        type(bind, R.id.et_login_phone, "13800000001");
        // Binding with no code typed is refused with 请输入验证码.
        tap(bind, R.id.tv_bind_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A blank phone: the code request must fail and bring the button back to enabled, labelled
        // 获取验证码, with no countdown.
        type(bind, R.id.et_login_phone, " ");
        tap(bind, R.id.tv_request_code);
        TextView button = bind.findViewById(R.id.tv_request_code);
        TestClinic.waitFor(button::isEnabled);
        assertEquals("获取验证码", button.getText().toString());
        askCodeAndLogIn(bind, "13800000001");
        // The server's first user now holds the openid from the intent and LoginActivity.loginType
        // as its oauthType.
        assertEquals("wx-openid-7", server.data().getJSONArray("users").getJSONObject(0).getString("openId"));
        assertEquals(LoginActivity.loginType, server.data().getJSONArray("users").getJSONObject(0).getString("oauthType"));

        // a bind whose reply breaks off closes the loading view and keeps the screen
        Activity again = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        JSONObject user = server.data().getJSONArray("users").getJSONObject(0);
        // An object whose getBroken throws is put into the stored user, so building the bind reply
        // fails partway. The finally block removes it so later steps see normal data.
        user.put("broken", new Object() {
            public String getBroken() {
                throw new IllegalStateException("server down");
            }
        });
        try {
            type(again, R.id.et_login_phone, "13800000001");
            type(again, R.id.et_verify_code, server.codeFor("13800000001"));
            tap(again, R.id.tv_bind_btn);
            // Waits until the latest dialog, the loading view, is no longer showing.
            TestClinic.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            user.remove("broken");
        }
        assertFalse(again.isFinishing());
    }

    @Test
    public void switchAccount() {
        UserBean second = TestClinic.signIn("13800000002");
        UserBean first = TestClinic.signIn("13800000001");
        Activity list = Robolectric.buildActivity(ChangeUserListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_users);
        // Accounts are listed in sign-in order and followed by the 添加账号 row, three rows in all.
        assertEquals(3, rv.getChildCount());
        assertEquals(second.getNickName(), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_user_name)).getText());
        assertEquals(first.getNickName(), ((TextView) rv.getChildAt(1).findViewById(R.id.tv_user_name)).getText());
        assertEquals("添加账号", ((TextView) rv.getChildAt(2)).getText());
        // Tapping the account already in use keeps it current and starts no screen.
        rv.getChildAt(1).performClick();
        assertEquals(first.getToken(), users.getUserBean().getToken());
        assertNull(shadowOf(list).getNextStartedActivity());
        // The add row starts a LoginActivity, which stays open even though a user is logged in.
        rv.getChildAt(2).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(LoginActivity.class, add).setup().get();
        assertFalse(login.isFinishing());
        // Picking the other account while that login screen is open switches the user, finishes
        // both screens and opens MainActivity.
        rv.getChildAt(0).performClick();
        assertEquals(second.getToken(), users.getUserBean().getToken());
        assertTrue(list.isFinishing() && login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Saves a signed-in user whose token is replaced by "bad" and opens the given screen. Its
     * request must be refused, so the app signs out, finishes the screen and starts LoginActivity.
     */
    private void unknownTokenSignsOut(Class<? extends Activity> screen) {
        UserBean user = TestClinic.signIn("13800000001");
        user.setToken("bad");
        // resetUser stores the altered token, so the screen's request sends it.
        users.resetUser(user);
        Activity asking = Robolectric.buildActivity(screen).setup().get();
        TestClinic.waitFor(asking::isFinishing);
        assertFalse(users.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(asking).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownTokenSignsOut() {
        unknownTokenSignsOut(MainActivity.class);
    }

    /** The loopj client's replies (consult records) go through JDHttpResponseHandler. */
    @Test
    public void unknownTokenOnLoopjRequestSignsOut() {
        unknownTokenSignsOut(ConsultListActivity.class);
    }
}
