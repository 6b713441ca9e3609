/*
 * Drives MainActivity's consult tab and the consult-record screen against TestClinic's server
 * data. Doctors arrive twenty per page, and the tests cover paging, refresh, the empty view, and
 * the no-network toast when a request fails. They also cover a retry footer and the search box,
 * which swaps the doctor list for a results list. Failures are made by removing the "doctors" key;
 * setUp keeps the original arrays and restore puts them back after every test, so each test may
 * edit the data. Waits poll TestClinic.waitFor on adapter data or laid-out rows.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratatia.pregnancy.activity.ConsultListActivity;
import com.dratatia.pregnancy.activity.MainActivity;
import com.dratatia.pregnancy.bean.UserBean;
import com.dratatia.pregnancy.fragment.index.ConsultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The consult tab's doctor list, its search box and the consult records. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {
    private JSONObject data;
    /**
     * The original arrays taken before each test; restore() puts these objects back whatever the
     * test removed or replaced.
     */
    private JSONArray doctors, consults;

    @Before
    public void setUp() {
        data = TestClinic.server().data();
        doctors = data.getJSONArray("doctors");
        consults = data.getJSONArray("consults");
    }

    @After
    public void restore() {
        data.put("doctors", doctors);
        data.put("consults", consults);
    }

    private MainActivity consultTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each call builds a new MainActivity and switches it to the consult tab by clicking the
        // tab.
        main.findViewById(R.id.tab_consult).performClick();
        return main;
    }

    private static int count(RecyclerView rv) {
        // Counts the adapter's data items only, so load-more footers and empty views are not
        // included.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static View row(RecyclerView rv, int pos) {
        // findViewByPosition returns null until the scroll's layout pass has placed the row, so
        // the wait is needed before reading it.
        rv.scrollToPosition(pos);
        TestClinic.waitFor(() -> rv.getLayoutManager().findViewByPosition(pos) != null);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    private static String text(View row, int id) {
        // An id of 0 means the view itself is the TextView, as with the load-more footer, the
        // empty view's child and the tab strip's children.
        return ((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString();
    }

    private static void failsWithToast(Activity activity) {
        // Resetting after the match stops a later call from being satisfied by this same toast.
        TestClinic.waitFor(() -> activity.getString(R.string.error_tip_no_network).equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void doctorsComeTwentyAPageAndRefreshGoesBackToPageOne() {
        TestClinic.signIn("13800000001");
        MainActivity main = consultTab();
        RecyclerView list = main.findViewById(R.id.gv_doctors);
        TestClinic.waitFor(() -> count(list) == 20);
        View first = row(list, 0);
        assertEquals("王建华", text(first, R.id.tv_doctor_name));
        assertEquals("仁和妇产医院", text(first, R.id.tv_hospital_name));
        assertEquals("¥80", text(first, R.id.tv_price));
        assertEquals("擅长：不孕不育", text(first, R.id.tv_good_at));
        row(list, 19);
        TestClinic.waitFor(() -> count(list) == 40);
        assertEquals("赵明", text(row(list, 20), R.id.tv_doctor_name));
        row(list, 39);
        TestClinic.waitFor(() -> count(list) == 45);
        assertEquals("曹颖", text(row(list, 44), R.id.tv_doctor_name));
        assertEquals("没有更多数据了", text(row(list, 45), 0));
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentByTag("咨询")).onRefresh();
        // A second of looper time lets any delayed refresh work run before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestClinic.waitFor(() -> count(list) == 20);
        assertEquals("王建华", text(row(list, 0), R.id.tv_doctor_name));
    }

    @Test
    public void noDoctorsShowsTheEmptyViewAndAFailedRequestTheToast() {
        UserBean user = TestClinic.signIn("13800000001");
        // With hospital id 37 set and the user manager reset, the doctor list comes back empty,
        // and its only child is the empty view.
        user.setHospitalId(37L);
        MyApplication.getInstance().userManager.resetUser(user);
        RecyclerView list = consultTab().findViewById(R.id.gv_doctors);
        TestClinic.waitFor(() -> list.getChildCount() == 1);
        assertEquals("暂无数据", text(((ViewGroup) list.getChildAt(0)).getChildAt(0), 0));

        TestClinic.signIn("13800000001");
        data.remove("doctors");
        MainActivity main = consultTab();
        failsWithToast(main);
        // A failed first request shows the toast and leaves the list with no children, not even
        // the empty view.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.gv_doctors)).getChildCount());
    }

    @Test
    public void aFailedLoadMoreIsRetriedFromItsFooter() {
        TestClinic.signIn("13800000001");
        MainActivity main = consultTab();
        RecyclerView list = main.findViewById(R.id.gv_doctors);
        TestClinic.waitFor(() -> count(list) == 20);
        // The doctors are removed before scrolling to row 19, so the second page fails and the
        // footer at position 20 shows the retry text; they are put back before the footer is
        // tapped.
        data.remove("doctors");
        row(list, 19);
        failsWithToast(main);
        View footer = row(list, 20);
        assertEquals("加载失败，点击重试", text(footer, 0));
        data.put("doctors", doctors);
        footer.performClick();
        TestClinic.waitFor(() -> count(list) == 40);
        assertEquals("赵明", text(row(list, 20), R.id.tv_doctor_name));
    }

    @Test
    public void typingShowsMatchingDoctorsAndClearingTheFullList() {
        TestClinic.signIn("13800000001");
        MainActivity main = consultTab();
        EditText search = (EditText) main.getSearchView();
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(" 搜索医生", search.getHint().toString());
        assertEquals("问诊记录", text(main.findViewById(R.id.base_right), 0));
        RecyclerView list = main.findViewById(R.id.gv_doctors), found = main.findViewById(R.id.search_rv);
        TestClinic.waitFor(() -> count(list) == 20);
        // after switching tabs the box still sends one search per edit
        main.findViewById(R.id.tab_index).performClick();
        main.findViewById(R.id.tab_consult).performClick();
        // Exactly one ConsultFragment watcher after leaving and returning to the tab means the
        // fragment does not add itself again each time it is shown.
        assertEquals(1, shadowOf(search).getWatchers().stream().filter(w -> w instanceof ConsultFragment).count());
        // Any text hides the doctor list's refresh layout and shows the results list, which holds
        // four matches for this text.
        search.setText("王");
        assertEquals(View.GONE, main.findViewById(R.id.refresh_layout).getVisibility());
        assertEquals(View.VISIBLE, found.getVisibility());
        TestClinic.waitFor(() -> count(found) == 4);
        assertEquals("王海燕", text(row(found, 3), R.id.tv_doctor_name));
        search.setText("");
        assertEquals(View.GONE, found.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.refresh_layout).getVisibility());
    }

    @Test
    public void searchAfterPagingFindsFromItsFirstPageAndItsFailureLeavesTheListPaging() {
        TestClinic.signIn("13800000001");
        MainActivity main = consultTab();
        EditText search = (EditText) main.getSearchView();
        RecyclerView list = main.findViewById(R.id.gv_doctors), found = main.findViewById(R.id.search_rv);
        TestClinic.waitFor(() -> count(list) == 20);
        row(list, 19);
        TestClinic.waitFor(() -> count(list) == 40);
        search.setText("王");
        TestClinic.waitFor(() -> count(found) == 4);
        data.remove("doctors");
        search.setText("王建");
        failsWithToast(main);
        data.put("doctors", doctors);
        search.setText("");
        row(list, 39);
        TestClinic.waitFor(() -> count(list) == 45);
        assertEquals("曹颖", text(row(list, 44), R.id.tv_doctor_name));
    }

    private RecyclerView tab(FragmentActivity records, int position) {
        ((ViewGroup) ((ViewGroup) records.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(position).performClick();
        // FragmentPagerAdapter's default tag for the page at this position; the pages live in the
        // child fragment manager of the fragment in R.id.container.
        String tag = "android:switcher:" + R.id.pager + ":" + position;
        FragmentManager pages = records.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager();
        TestClinic.waitFor(() -> pages.findFragmentByTag(tag) != null && pages.findFragmentByTag(tag).getView() != null);
        return pages.findFragmentByTag(tag).getView().findViewById(R.id.rv_consult);
    }

    private FragmentActivity records() {
        MainActivity main = consultTab();
        // The records screen is started from the intent MainActivity sent, so whatever extras it
        // carries reach ConsultListActivity.
        main.findViewById(R.id.base_right).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConsultListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ConsultListActivity.class, next).setup().get();
    }

    @Test
    public void consultRecordsListTheUsersConsultsByStatusTab() {
        TestClinic.signIn("13800000001");
        FragmentActivity records = records();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) records.findViewById(R.id.tabs)).getChildAt(0);
        String titles = "";
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles += text(tabs.getChildAt(i), 0) + " ";
        }
        assertEquals("全部 未支付 待回复 已回复 已退回 ", titles);
        RecyclerView all = tab(records, 0);
        TestClinic.waitFor(() -> count(all) == 8);
        assertEquals("想咨询促排卵方案的费用", text(row(all, 0), R.id.tv_content));
        RecyclerView replied = tab(records, 3);
        TestClinic.waitFor(() -> count(replied) == 3);
        assertEquals("HCG翻倍不理想怎么办？", text(row(replied, 0), R.id.tv_content));
        assertEquals("已回复", text(row(replied, 2), R.id.tv_status));

        // the tabs' view made again shows its pages again
        Fragment group = records.getSupportFragmentManager().findFragmentById(R.id.container);
        // Detaching and attaching the container fragment destroys and rebuilds its view, so tab()
        // must find a new list and the wait checks that it is attached.
        records.getSupportFragmentManager().beginTransaction().detach(group).commitNow();
        records.getSupportFragmentManager().beginTransaction().attach(group).commitNow();
        RecyclerView again = tab(records, 0);
        TestClinic.waitFor(() -> again.isAttachedToWindow() && count(again) == 8);
    }

    @Test
    public void consultRecordsPageByTwentyAndShowTheEmptyView() {
        JSONArray more = (JSONArray) consults.clone();
        for (int i = 0; i < 24; i++) {
            JSONObject c = (JSONObject) consults.getJSONObject(8).clone();
            c.put("status", 0);
            c.put("content", "问题" + i);
            more.add(c);
        }
        data.put("consults", more);
        TestClinic.signIn("13800000002");
        FragmentActivity records = records();
        RecyclerView unpaid = tab(records, 1);
        TestClinic.waitFor(() -> unpaid.getChildCount() == 1);
        assertEquals("暂无数据", text(((ViewGroup) unpaid.getChildAt(0)).getChildAt(0), 0));
        RecyclerView waiting = tab(records, 2);
        TestClinic.waitFor(() -> count(waiting) == 20);
        row(waiting, 19);
        TestClinic.waitFor(() -> count(waiting) == 24);
        assertEquals("问题23", text(row(waiting, 23), R.id.tv_content));
    }
}
