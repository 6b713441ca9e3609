/*
 * Tests editing the profile on UserInforActivity, opened from the 我的 tab. Text fields go through
 * InforInputActivity, or through a result fed back directly. Sex uses a dialog, the birthday a
 * date dialog, and the head image the image picker's result list. Saving writes the changes to the
 * server user record and to the kept UserBean, then returns RESULT_OK to MainActivity. setUp
 * snapshots the first server user and tearDown restores it in place, so a save in one test does
 * not change another's data.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dratatia.pregnancy.activity.InforInputActivity;
import com.dratatia.pregnancy.activity.MainActivity;
import com.dratatia.pregnancy.activity.UserInforActivity;
import com.dratatia.pregnancy.bean.UserBean;
import com.dratatia.pregnancy.widget.PreferenceRightDetailView;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Editing the profile from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private JSONObject serverUser;
    private JSONObject seed;
    private UserInforActivity infor;

    @Before
    public void setUp() {
        serverUser = TestClinic.server().data().getJSONArray("users").getJSONObject(0);
        // A shallow copy of the record. tearDown clears and refills the same object, so the
        // server's users array keeps the instance it already holds.
        seed = (JSONObject) serverUser.clone();
        TestClinic.signIn("13800000001");
    }

    @After
    public void tearDown() {
        serverUser.clear();
        serverUser.putAll(seed);
    }

    private String row(int id) {
        return ((PreferenceRightDetailView) infor.findViewById(id)).getContent();
    }

    private Intent tap(int id) {
        infor.findViewById(id).performClick();
        // Fields open their editor with startActivityForResult. The returned intent is later
        // passed to receiveResult to route the answer back.
        return shadowOf(infor).getNextStartedActivityForResult().intent;
    }

    /**
     * Depth-first search that returns the first view, in child order, that is an instance of type,
     * or null.
     */
    private static View first(View v, Class<?> type) {
        // The loop does not run when v already matches or is not a ViewGroup, and it stops at the
        // first match found in a subtree.
        for (int i = 0; !type.isInstance(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(v) ? v : null;
    }

    @Test
    public void editAndSaveProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        View me = main.getSupportFragmentManager().findFragmentByTag("我的").getView();
        TestClinic.waitFor(() -> ((TextView) me.findViewById(R.id.profession_tv)).length() > 0);
        me.findViewById(R.id.personal_rl).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        infor = Robolectric.buildActivity(UserInforActivity.class, open).setup().get();
        assertEquals("林晓雨", row(R.id.tv_nick_name));
        assertEquals("女", row(R.id.tv_gender));
        assertEquals("1992-05-12", row(R.id.tv_birthday));
        assertEquals("期待宝宝平安", row(R.id.tv_sign));

        Intent input = tap(R.id.tv_nick_name);
        assertEquals("昵称", input.getStringExtra("title"));
        // The input screen really runs here. Its result code and intent are then handed back to
        // infor, as the system would.
        Activity in = Robolectric.buildActivity(InforInputActivity.class, input).setup().get();
        ((EditText) in.findViewById(R.id.et_content)).setText("小雨");
        in.findViewById(R.id.base_right).performClick();
        shadowOf(infor).receiveResult(input, shadowOf(in).getResultCode(), shadowOf(in).getResultIntent());
        assertEquals("小雨", row(R.id.tv_nick_name));
        input = tap(R.id.tv_sign);
        assertEquals("签名", input.getStringExtra("title"));
        // The signature skips the input screen and feeds a result straight to infor.
        shadowOf(infor).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("content", "好孕"));
        assertEquals("好孕", row(R.id.tv_sign));

        infor.findViewById(R.id.tv_gender).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        // Choosing male closes the dialog at once, and the row shows "男".
        sex.findViewById(R.id.rb_sex_male).performClick();
        assertFalse(sex.isShowing());
        assertEquals("男", row(R.id.tv_gender));

        infor.findViewById(R.id.tv_birthday).performClick();
        View date = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first NumberPicker in the dialog is the year, limited to 1950–2111. Pressing the
        // first Button without changing any picker sets the birthday to 1970-10-14.
        NumberPicker year = (NumberPicker) first(date, NumberPicker.class);
        assertEquals(1950, year.getMinValue());
        assertEquals(2111, year.getMaxValue());
        first(date, Button.class).performClick();
        assertEquals("1970-10-14", row(R.id.tv_birthday));

        Intent picker = tap(R.id.tv_user_img);
        assertEquals(ISListActivity.class.getName(), picker.getComponent().getClassName());
        // A three-byte temporary file is passed as the picked image in the "result" list extra.
        File img = File.createTempFile("head", ".jpg");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(img.getPath());
        shadowOf(infor).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        // Uploading shows a dialog; its dismissal marks the upload as finished.
        TestClinic.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Saving ends with the activity finishing. The server record and the kept UserBean then
        // both hold the new values, and the server's headImg path starts with "files/".
        infor.findViewById(R.id.base_right).performClick();
        TestClinic.waitFor(infor::isFinishing);
        assertEquals("小雨", serverUser.getString("nickName"));
        assertEquals(1, serverUser.getIntValue("sex"));
        assertEquals("1970-10-14", serverUser.getString("birthDay"));
        assertTrue(serverUser.getString("headImg").startsWith("files/"));
        UserBean kept = MyApplication.getInstance().userManager.getUserBean();
        assertEquals("小雨", kept.getNickName());
        assertEquals(1, (int) kept.getSex());
        assertEquals("1970-10-14", kept.getBirthDay());
        assertEquals("好孕", kept.getUserSign());
        assertEquals(serverUser.getString("headImg"), kept.getHeadImg());
        assertEquals(Activity.RESULT_OK, shadowOf(infor).getResultCode());
        // Passing the result back to MainActivity refreshes the 我的 tab's gender to "男".
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(infor).getResultIntent());
        assertEquals("男", ((TextView) me.findViewById(R.id.tv_gender)).getText().toString());
    }

    @Test
    public void refusedSaveShowsMessageAndStays() {
        // Built without the intent from MainActivity; the profile still shows the signed-in user's
        // values.
        infor = Robolectric.buildActivity(UserInforActivity.class).setup().get();
        // A nickname of a single space makes save show the "昵称不能为空" toast. The activity stays
        // open, the loading dialog closes and the kept nickname is unchanged.
        shadowOf(infor).receiveResult(tap(R.id.tv_nick_name), Activity.RESULT_OK, new Intent().putExtra("content", " "));
        infor.findViewById(R.id.base_right).performClick();
        TestClinic.waitFor(() -> ShadowToast.getLatestToast() != null);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("昵称不能为空", ((TextView) first(toast, TextView.class)).getText().toString());
        assertFalse(infor.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("林晓雨", MyApplication.getInstance().userManager.getUserBean().getNickName());
    }
}
