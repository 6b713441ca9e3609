/*
 * Covers screens outside the main tabs: the notice window (WarningActivity) and what its button
 * does for each notice type, the visit record list, the user instructions page, and two fragments
 * shown inside a plain host. Each test builds its activity with Robolectric and checks views or
 * started intents directly. setUp calls TestClinic.server() so that screens which fetch have a
 * server to reach.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dratatia.pregnancy.activity.MyNotificationActivity;
import com.dratatia.pregnancy.activity.UserInstrucActivity;
import com.dratatia.pregnancy.activity.VisitDoctorActivity;
import com.dratatia.pregnancy.activity.WarningActivity;
import com.dratatia.pregnancy.activity.WebCommonActivity;
import com.dratatia.pregnancy.fragment.GroupFragment;
import com.dratatia.pregnancy.fragment.reservation.TreatedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notice window, visit records, user instructions and the static fragments. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void setUp() {
        TestClinic.server();
    }

    private Activity notice(String type) {
        // Every notice shares the same title and id 7; only "type" changes what the check button
        // does.
        Intent in = new Intent().putExtra("title", "明天停诊").putExtra("type", type).putExtra("id", "7");
        return Robolectric.buildActivity(WarningActivity.class, in).setup().get();
    }

    @Test
    public void dynamicNoticeOpensItsDetailPage() {
        Activity a = notice("dynamic");
        assertEquals("明天停诊", ((TextView) a.findViewById(R.id.warning_content)).getText().toString());
        a.findViewById(R.id.tv_check_msg_btn).performClick();
        // The detail page starts asynchronously, so the test polls for it. The notice id 7 is
        // appended to the detail address.
        TestClinic.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebCommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://portal.clinic.example/h5/noticeDetail?noticeId=7", next.getStringExtra("urlstr"));
        assertEquals("公告详情", next.getStringExtra("name"));
    }

    @Test
    public void notifyNoticeOpensNotificationsAndCloseFinishes() {
        Activity a = notice("notify");
        a.findViewById(R.id.tv_check_msg_btn).performClick();
        assertEquals(MyNotificationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // A type other than "dynamic" or "notify" leaves the check button starting nothing.
        Activity other = notice("other");
        other.findViewById(R.id.tv_check_msg_btn).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.warning_close).performClick();
        assertTrue(a.isFinishing());
        // ButterKnife's click guard turns itself back on through the main looper, for the later tests' clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void visitRecordsShowFiveRows() {
        VisitDoctorActivity a = Robolectric.buildActivity(VisitDoctorActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.visit_recycle);
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals(5, rv.getChildCount());
    }

    @Test
    public void instructionsShowTheirPage() {
        Activity a = Robolectric.buildActivity(UserInstrucActivity.class).setup().get();
        // The instructions page is the first child of the content frame, and it is a TextView.
        TextView page = (TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(page.getText().toString().startsWith("1. 使用手机号和验证码登录"));
    }

    @Test
    public void staticFragmentsShowTheirLayouts() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment treated = new TreatedFragment(), group = GroupFragment.newInstance("x");
        // Both fragments go into the same container in one commitNow, so their views exist when
        // the next line runs.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, treated).add(android.R.id.content, group).commitNow();
        // The root view of TreatedFragment is itself the TextView holding the empty-list text.
        assertEquals("暂无未就诊记录", ((TextView) treated.getView()).getText().toString());
        assertTrue(group.getView().findViewById(R.id.pager).isShown());
    }
}
