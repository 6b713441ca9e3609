/*
 * Checks home-tab rules in MainActivity's main list: notice placeholders, the cut of long notice
 * titles, where a notice tap leads, a short function list, and the refresh with a failed banner
 * and no notices. setUp copies the data object's top-level entries and tearDown puts them back, so
 * tests can replace or remove top-level keys. start() waits until the notice row and the function
 * labels are bound before a test looks at them.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratatia.pregnancy.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Home tab rules: notice row placeholders, cuts and position, short function lists, empty and failed replies. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    private JSONObject data;
    private Map<String, Object> saved;
    private MainActivity main;
    private RecyclerView rows;

    @Before
    public void setUp() {
        data = TestClinic.server().data();
        // A shallow copy: replaced or removed keys come back in tearDown, but changes made inside
        // a saved array would not be undone.
        saved = new HashMap<>(data);
        TestClinic.signIn("13800000001");
    }

    @After
    public void tearDown() {
        data.putAll(saved);
    }

    private void start(int notices) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rows = main.findViewById(R.id.recyclerview);
        // Row 1 holds both the notices and the function entries, so the wait needs the expected
        // number of notices in the flipper and the first function label before either is checked.
        TestClinic.waitFor(() -> row(1) != null && marquee().getChildCount() == notices
                && ((TextView) row(1).findViewById(R.id.gh_tv)).getText().toString().equals("预约挂号"));
    }

    private View row(int i) {
        return rows.getLayoutManager().findViewByPosition(i);
    }

    private ViewFlipper marquee() {
        return row(1).findViewById(R.id.notice_fast_label);
    }

    private String title() {
        return ((TextView) row(1).findViewById(R.id.notice_title)).getText().toString();
    }

    @Test
    public void noticeRowPlaceholdersCutsAndPositionAndShortFunctionList() {
        // The first notice has a 12-character title and no content, and the second has content but
        // no title, so each shows a placeholder in place of its missing field. The title is cut to
        // its first 10 characters.
        data.put("notices", JSON.parseArray("[{\"id\":7,\"title\":\"一二三四五六七八九十十一\",\"type\":\"notify\"},"
                + "{\"id\":8,\"content\":\"短\",\"type\":\"dynamic\"}]"));
        data.put("functions", new JSONArray(data.getJSONArray("functions").subList(0, 2)));
        start(2);
        assertEquals("公告内容", ((TextView) marquee().getChildAt(0)).getText().toString());
        assertEquals("一二三四五六七八九十", title());
        marquee().showNext();
        assertEquals("公告标题", title());
        // After showNext the second notice is current, so the tap opens the announcement page with
        // noticeId=8.
        row(1).findViewById(R.id.rl_notice).performClick();
        TestClinic.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("https://portal.clinic.example/h5/announce?noticeId=8",
                shadowOf(main).getNextStartedActivity().getStringExtra("urlstr"));

        // With only two functions, the third slot keeps its fixed label, and tapping it starts no
        // activity.
        assertEquals("缴费", ((TextView) row(1).findViewById(R.id.jf_tv)).getText().toString());
        row(1).findViewById(R.id.jiaofei).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void failedBannerKeepsItsPagesAndNoNoticesHideTheRow() {
        start(6);
        data.remove("banners");
        data.put("notices", new JSONArray());
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        TestClinic.waitFor(() -> ShadowToast.getLatestToast() != null && "服务器内部错误".equals(((TextView) ShadowToast
                .getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()) && row(1).findViewById(R.id.rl_notice).getVisibility() == View.GONE);
        assertEquals(3, ((ViewPager) ((ViewGroup) row(0).findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
    }
}
