/*
 * Drives the home tab of MainActivity under Robolectric against the data served by TestClinic,
 * checking the feed rows, the pages their taps open, the unread badge on the 我的 tab and the bottom
 * tab switching. setUp copies the server data map, seeds three messages, signs in, builds the
 * activity and waits until the first three recycler rows have loaded. tearDown writes the copy
 * back. The row helpers look views up by adapter position, so they work only once those rows are
 * laid out. opened() drains the main looper before taking the next started intent, so a click's
 * posted start is seen.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratatia.pregnancy.activity.MainActivity;
import com.dratatia.pregnancy.fragment.index.TabFragmentAdapter;
import com.dratatia.pregnancy.message.BusMessageEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The home tab of MainActivity against the clinic server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Live server data map; tests replace its entries in place to change what the app fetches
     * next.
     */
    private JSONObject data;
    private Map<String, Object> saved;
    private MainActivity main;
    private RecyclerView rows;

    @Before
    public void setUp() {
        data = TestClinic.server().data();
        // Shallow copy. tearDown puts these entries back, which undoes replaced top-level values,
        // but a key a test adds or a nested value changed in place is not undone.
        saved = new HashMap<>(data);
        // Two of the three messages carry userId 1. unreadCountGoesByBroadcastToTheMeTab expects a
        // badge count of 2 from this seed.
        data.put("messages", JSON.parseArray("[{\"userId\":1},{\"userId\":1},{\"userId\":2}]"));
        TestClinic.signIn("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rows = main.findViewById(R.id.recyclerview);
        // Each test reads all three rows, so the wait covers all of them: three banner pages, six
        // marquee children, the first function label and two function tabs. Asserting earlier
        // would read rows still being filled.
        TestClinic.waitFor(() -> banner() != null && banner().getAdapter().getCount() == 3 && marquee().getChildCount() == 6
                && text(1, R.id.gh_tv).equals("预约挂号") && tabs().getTabCount() == 2);
    }

    @After
    public void tearDown() {
        data.putAll(saved);
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, which is why banner()
     * null-checks row 0 while waitFor polls.
     */
    private View row(int i) {
        return rows.getLayoutManager().findViewByPosition(i);
    }

    private String text(int row, int id) {
        return ((TextView) row(row).findViewById(id)).getText().toString();
    }

    private ViewPager banner() {
        // The banner widget holds its ViewPager as its first child. Returning null before row 0
        // exists lets setUp's wait keep polling instead of throwing.
        return row(0) == null ? null : (ViewPager) ((ViewGroup) row(0).findViewById(R.id.banner)).getChildAt(0);
    }

    private ViewGroup marquee() {
        return row(1).findViewById(R.id.notice_fast_label);
    }

    private TabLayout tabs() {
        return row(2).findViewById(R.id.fun_tab);
    }

    /**
     * Selecting the page and idling 300 ms lets the page's fragment create its view. The grid is
     * then reached through the adapter's fragment for that page, not through the pager's children.
     */
    private RecyclerView grid(int page) {
        ViewPager pager = row(2).findViewById(R.id.fun_view_pg);
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return ((TabFragmentAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv_main_func);
    }

    /**
     * Returns null when no activity was started; the assertNull checks below rely on this.
     */
    private Intent opened() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Every web link goes to WebCommonActivity, with the address in "urlstr" and the page title in
     * "name".
     */
    private void assertPage(String url, String name, Intent intent) {
        assertEquals("com.dratatia.pregnancy.activity.WebCommonActivity", intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("urlstr"));
        assertEquals(name, intent.getStringExtra("name"));
    }

    @Test
    public void feedShowsServerDataAndPullToRefreshReloadsIt() {
        // The marquee shows only the first 40 characters of a notice's content.
        assertEquals(data.getJSONArray("notices").getJSONObject(2).getString("content").substring(0, 40),
                ((TextView) marquee().getChildAt(2)).getText().toString());
        assertEquals("五一假期门诊安排", text(1, R.id.notice_title));
        ((ViewFlipper) marquee()).showNext();
        assertEquals("东院区产科试运行", text(1, R.id.notice_title));
        assertEquals("我的二维码", text(1, R.id.yycx_tv));
        assertEquals("孕期工具", tabs().getTabAt(1).getText().toString());
        assertEquals(4, ((GridLayoutManager) grid(0).getLayoutManager()).getSpanCount());
        assertEquals(4, grid(0).getAdapter().getItemCount());
        assertEquals(3, grid(1).getAdapter().getItemCount());

        // The server now holds one banner, notices 4 and 5, one function and one group, so a
        // refresh visibly changes every row.
        data.put("banners", new JSONArray(data.getJSONArray("banners").subList(0, 1)));
        data.put("notices", new JSONArray(data.getJSONArray("notices").subList(4, 6)));
        JSONObject f = JSON.parseObject("{\"isRecom\":true,\"name\":\"新功能\",\"functionUrl\":\"https://x.example/new\"}");
        data.put("functions", JSON.parseArray("[" + f + "]"));
        data.put("functionGroups", JSON.parseArray("[{\"isRecom\":true,\"name\":\"新分组\",\"functions\":[" + f + "]}]"));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // This waits until every row shows the reduced data: one banner page, two marquee
        // children, the new function label and one tab.
        TestClinic.waitFor(() -> banner().getAdapter().getCount() == 1 && marquee().getChildCount() == 2
                && text(1, R.id.gh_tv).equals("新功能") && tabs().getTabCount() == 1);
        assertEquals("检验报告可线上查询", text(1, R.id.notice_title));
        assertEquals("新分组", tabs().getTabAt(0).getText().toString());
        assertEquals(1, grid(0).getAdapter().getItemCount());
    }

    @Test
    public void tapsOpenTheirPages() {
        ViewPager banner = banner();
        // The pager keeps several pages as children. The loop clicks the child whose left edge is
        // i page widths, which is page i. Banners 0 and 1 open their url with their title; banner
        // 2 opens nothing.
        for (int i = 0; i < 3; i++) {
            banner.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < banner.getChildCount(); c++) {
                if (banner.getChildAt(c).getLeft() == i * banner.getWidth()) {
                    banner.getChildAt(c).performClick();
                }
            }
            JSONObject b = data.getJSONArray("banners").getJSONObject(i);
            if (i < 2) {
                assertPage(b.getString("url"), b.getString("title"), opened());
            } else {
                assertNull(opened());
            }
        }
        // The five fixed slots in row 1 map in order to the first five server functions.
        int[] slots = {R.id.guahao, R.id.baodao, R.id.jiaofei, R.id.queue, R.id.yuyue};
        for (int i = 0; i < 5; i++) {
            row(1).findViewById(slots[i]).performClick();
            JSONObject f = data.getJSONArray("functions").getJSONObject(i);
            assertPage(f.getString("functionUrl"), f.getString("name"), opened());
        }
        // The first grid item opens the QR capture screen rather than a web page.
        grid(0).getChildAt(0).performClick();
        assertEquals("com.dratatia.pregnancy.activity.CustomCaptureActivity", opened().getComponent().getClassName());
        grid(0).getChildAt(1).performClick();
        assertPage("https://portal.clinic.example/patient/#/subscribeListNum", "检查预约", opened());
        grid(1).getChildAt(2).performClick();
        assertNull(opened());

        row(1).findViewById(R.id.rl_notice).performClick();
        assertEquals("com.dratatia.pregnancy.activity.MyNotificationActivity", opened().getComponent().getClassName());
        marquee().getChildAt(1).performClick();
        // Marquee taps start their page asynchronously, so the test polls peekNextStartedActivity
        // instead of idling once.
        TestClinic.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The second marquee child opens the detail page of notice id 2. The third opens the
        // general announcement page with a different title.
        assertPage("https://portal.clinic.example/h5/announce?noticeId=2", "公告详情", opened());
        marquee().getChildAt(2).performClick();
        TestClinic.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertPage("https://portal.clinic.example/h5/announce", "最新公告", opened());
    }

    @Test
    public void unreadCountGoesByBroadcastToTheMeTab() {
        TextView me = main.findViewById(R.id.tab_me);
        TestClinic.waitFor(() -> me.getText().toString().equals("我的(2)"));
        data.put("messages", new JSONArray());
        // After the messages are emptied, the refresh_unread broadcast makes the app count again,
        // and the badge loses its "(n)" suffix.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.dratatia.pregnancy.refresh_unread"));
        TestClinic.waitFor(() -> me.getText().toString().equals("我的"));
    }

    @Test
    public void tabsShowOneFragmentAndBusEventsReachHome() {
        // Tab fragments are tagged with their labels. After each click, only the clicked tab's
        // fragment may be visible, and the other two must be hidden or absent.
        FragmentManager fm = main.getSupportFragmentManager();
        int[] tabs = {R.id.tab_consult, R.id.tab_me, R.id.tab_index};
        String[] names = {"咨询", "我的", "首页"};
        for (int t = 0; t < 3; t++) {
            main.findViewById(tabs[t]).performClick();
            for (String name : names) {
                Fragment f = fm.findFragmentByTag(name);
                assertEquals(name.equals(names[t]), f != null && f.isVisible());
            }
        }
        // showLoadingView shows a dialog. Posting a BusMessageEvent on the default EventBus must
        // dismiss it, so a subscriber has to be registered while the home tab is shown.
        main.showLoadingView();
        EventBus.getDefault().post(new BusMessageEvent(200, null, null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
