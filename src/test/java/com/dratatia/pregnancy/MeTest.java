/*
 * Exercises the 我的 tab of MainActivity: it first shows the user kept on the device and then the
 * profile fetched from the server. The tests also cover which page each row opens, what happens
 * when sex, a setting or the signed-in user is missing, and logging out through a confirm dialog.
 * Each test sets up the user before open(), because open() builds the activity and reads the tab
 * fragment's view at once. The profile fetch completes later, so tests call waitProfile before
 * relying on server values. users() reaches the UserManager on the application instance, which the
 * screen reads and writes.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.dratatia.pregnancy.activity.ClassGuideActivity;
import com.dratatia.pregnancy.activity.LoginActivity;
import com.dratatia.pregnancy.activity.MainActivity;
import com.dratatia.pregnancy.activity.UserInforActivity;
import com.dratatia.pregnancy.activity.WebCommonActivity;
import com.dratatia.pregnancy.activity.setting.AboutActivity;
import com.dratatia.pregnancy.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The 我的 tab, its rows and log out. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private MainActivity main;
    private View me;

    @Before
    public void setUp() {
        // Only the call's effect is used; the returned server is dropped here.
        TestClinic.server();
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        me = main.getSupportFragmentManager().findFragmentByTag("我的").getView();
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    private void waitProfile() {
        // profession_tv stays empty until the server profile arrives, so any text there marks the
        // fetch as done.
        TestClinic.waitFor(() -> text(R.id.profession_tv).length() > 0);
    }

    private Intent tap(int id) {
        me.findViewById(id).performClick();
        // Some rows start their page after an asynchronous step, so tap polls rather than reading
        // the next intent at once.
        TestClinic.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    private static UserManager users() {
        return MyApplication.getInstance().userManager;
    }

    @Test
    public void myPageShowsKeptUserThenServerProfile() {
        // The kept user is changed locally before open(), so the first render differs from the
        // server reply. The local nickname and sex 1 ("男") show first, and the server values
        // replace them after waitProfile.
        UserBean kept = TestClinic.signIn("13800000001");
        kept.setNickName("小雨");
        kept.setSex(1);
        kept.setVisitCard(null);
        kept.setIdNo(null);
        kept.setClinicNo(null);
        kept.setHeadImg("old.png");
        users().resetUser(kept);
        open();
        assertEquals("小雨", text(R.id.tv_nick));
        assertEquals("性别：男", text(R.id.tv_gender));
        waitProfile();
        assertEquals("专科号：ZK2024001", text(R.id.profession_tv));
        assertEquals("林晓雨", text(R.id.tv_nick));
        assertEquals("性别：女", text(R.id.tv_gender));
        // The server reply also fills the kept UserBean fields that were nulled above and replaces
        // the local headImg with an empty string.
        UserBean now = users().getUserBean();
        assertEquals("VC36000123", now.getVisitCard());
        assertEquals("110101199205120028", now.getIdNo());
        assertEquals("", now.getHeadImg());
        assertEquals("ZK2024001", now.getClinicNo());
    }

    @Test
    public void rowsOpenTheirPages() {
        TestClinic.signIn("13800000001");
        open();
        waitProfile();
        // rows and keys are parallel arrays. Row i must open WebCommonActivity with the name and
        // setValue of settings[keys[i]].
        int[] rows = {R.id.person_info, R.id.peiou_info, R.id.first_diagnose, R.id.rl_rzgl, R.id.rl_zlxx, R.id.rl_jqrj,
                R.id.rl_rmrj, R.id.rl_ycqrj};
        String[] keys = {"memberInfo", "memberMate", "firstMessage", "succBind", "cureMessage", "menstrualDiary",
                "pregantDiary", "dueDate"};
        JSONObject settings = TestClinic.server().data().getJSONObject("settings");
        for (int i = 0; i < rows.length; i++) {
            Intent web = tap(rows[i]);
            assertEquals(WebCommonActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(settings.getJSONObject(keys[i]).getString("name"), web.getStringExtra("name"));
            assertEquals(settings.getJSONObject(keys[i]).getString("setValue"), web.getStringExtra("urlstr"));
        }
        // The remaining rows open native screens. The header row and the portrait both open
        // UserInforActivity.
        assertEquals(ClassGuideActivity.class.getName(), tap(R.id.rl_xjzy).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(R.id.rl_xtsz).getComponent().getClassName());
        assertEquals(UserInforActivity.class.getName(), tap(R.id.personal_rl).getComponent().getClassName());
        assertEquals(UserInforActivity.class.getName(), tap(R.id.iv_portrait).getComponent().getClassName());
    }

    @Test
    public void noSexNoCardNoClinicNoNoAddressSignedOut() throws Exception {
        UserBean kept = TestClinic.signIn("13800000002");
        kept.setSex(null);
        // With sex null, the gender view is gone, and this user's profession label shows no
        // number.
        users().resetUser(kept);
        open();
        assertEquals(View.GONE, me.findViewById(R.id.tv_gender).getVisibility());
        waitProfile();
        assertEquals("专科号", text(R.id.profession_tv));
        JSONObject settings = TestClinic.server().data().getJSONObject("settings");
        // The dueDate setting is removed so that tapping its row starts nothing. The finally block
        // puts it back, because the server data outlives this test.
        Object due = settings.remove("dueDate");
        try {
            me.findViewById(R.id.rl_ycqrj).performClick();
            // For this user, the bind row opens a page titled 绑定就诊卡. The sleep and idle that
            // follow give any late start from the dueDate tap time to appear, and assertNull
            // checks that none did.
            assertEquals("绑定就诊卡", tap(R.id.rl_rzgl).getStringExtra("name"));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            settings.put("dueDate", due);
        }
        // With no user, tapping the personal info row opens LoginActivity instead of a page.
        users().resetUser(null);
        me.findViewById(R.id.person_info).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private AlertDialog logoutDialog() {
        // Clicking logout posts the dialog, so the looper is idled before the latest dialog is
        // read.
        me.findViewById(R.id.bt_logout_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void logoutAsksThenClearsUserAndOpensLogin() {
        TestClinic.signIn("13800000001");
        open();
        waitProfile();
        AlertDialog dialog = logoutDialog();
        assertEquals("确定退出么？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button only closes the dialog: the user stays signed in and nothing is
        // started. The positive button then clears the user, finishes main and opens login.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(users().isLogin());
        assertNull(shadowOf(main).getNextStartedActivity());
        logoutDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(users().isLogin());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
