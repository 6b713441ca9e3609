/*
 * Drives the class-guide screen under Robolectric against the shared TestClinic server data. The
 * tests check that the server's columns become tabs whose highlight follows both clicks and pager
 * moves, and that each tab's article list pages, opens articles and counts reads. They also check
 * how missing counts, empty columns, failed replies and search mode are shown. setUp signs in
 * before each test, open() builds the screen, and until() polls a condition while idling the main
 * looper in 50 ms steps. Failures are produced by editing the server's data object, and every such
 * edit is undone in a finally block so later steps and tests see the full data.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratatia.pregnancy.activity.ClassGuideActivity;
import com.dratatia.pregnancy.activity.WebCommonActivity;
import com.dratatia.pregnancy.adapter.IndexFragmentAdapter;
import com.dratatia.pregnancy.adapter.IndexSearchAdapter;
import com.dratatia.pregnancy.adapter.SectionNormalMultipleEntity;
import com.dratatia.pregnancy.bean.ArticleEntity;
import com.dratatia.pregnancy.fragment.ClassOnlineFragment;
import com.dratatia.pregnancy.fragment.IndexSubNewsFragment;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The class screen's column tabs and each tab's article list. */
@RunWith(RobolectricTestRunner.class)
public class ClassOnlineTest {
    /**
     * The activity most recently built by open(); page(), list() and handler() all read it, so
     * open() must run before them.
     */
    private ClassGuideActivity screen;

    @Before
    public void setUp() {
        TestClinic.server();
        TestClinic.signIn("13800000001");
    }

    /**
     * Each poll first advances the main looper by 50 ms of scheduled time, so posted UI work and
     * HTTP callbacks run between checks; TestClinic.waitFor decides how long polling may go on.
     */
    private static void until(BooleanSupplier done) {
        TestClinic.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** Runs the looper for about a second of real time, long enough for any local reply. */
    private static void settle() {
        // The deadline is wall-clock time rather than looper time, so the wait lasts a real second
        // however many 50 ms idle steps that takes.
        long end = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > end);
    }

    /**
     * setup() creates, starts and resumes the activity, but the tabs come from a server reply, so
     * callers still wait on getTabCount.
     */
    private TabLayout open() {
        screen = Robolectric.buildActivity(ClassGuideActivity.class).setup().get();
        return screen.findViewById(R.id.id_class_tab);
    }

    /** The tab shown highlighted, or -1 when none or several are. */
    private static int lit(TabLayout tabs) {
        // -1 means no match yet; a second match turns it into -2 and it stays there, and Math.max
        // folds -2 back to -1. For example, matches at tabs 0 and 2 give -1 rather than 2.
        int lit = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View v = tabs.getTabAt(i).getCustomView();
            TextView t = v.findViewById(R.id.tv_title);
            // A tab counts as lit only when all three cues agree: the highlight colour, the bold
            // default typeface and a visible indicator.
            if (t.getCurrentTextColor() == Color.parseColor("#E9546B") && t.getTypeface() == Typeface.DEFAULT_BOLD
                    && v.findViewById(R.id.tab_item_indicator).getVisibility() == View.VISIBLE) {
                lit = lit == -1 ? i : -2;
            }
        }
        return Math.max(lit, -1);
    }

    private Fragment page(int tab) {
        // The pager is moved to the tab first so that its page is shown; the fragment is then
        // taken from the adapter by the same position.
        ViewPager pager = screen.findViewById(R.id.id_class_content);
        pager.setCurrentItem(tab);
        return ((IndexFragmentAdapter) pager.getAdapter()).getItem(tab);
    }

    private RecyclerView list(int tab) {
        Fragment page = page(tab);
        // The page's view exists only once the fragment has been created and attached, so the
        // recycler view cannot be looked up before this wait.
        until(() -> page.getView() != null);
        return page.getView().findViewById(R.id.base_recyclerview);
    }

    private static List<SectionNormalMultipleEntity> rows(RecyclerView list) {
        // Reads the adapter's backing list, so it counts every loaded row whether or not it is
        // laid out on screen.
        return ((IndexSearchAdapter) list.getAdapter()).getData();
    }

    private static View row(RecyclerView list, int row) {
        // RecyclerView keeps view holders only for laid-out positions;
        // findViewHolderForAdapterPosition returns null until the scroll's layout pass has run on
        // the looper, hence the wait.
        list.scrollToPosition(row);
        until(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static TextView cell(RecyclerView list, int row, int id) {
        return row(list, row).findViewById(id);
    }

    /** The text an EmptyLayout shows. */
    private static String text(ViewGroup empty) {
        // The first child is cast to TextView, so an empty layout whose first child is some other
        // view fails here with ClassCastException.
        return ((TextView) empty.getChildAt(0)).getText().toString();
    }

    /** A load-more that the server fails; the same page is asked for again on the next one. */
    private static void failedLoadMore(RecyclerView list) {
        JSONObject data = TestClinic.server().data();
        // While "articles" is missing the article request fails; scrolling 100000 px reaches the
        // end of the list to fire load-more, and settle gives the failed reply time to arrive.
        Object articles = data.remove("articles");
        try {
            list.scrollBy(0, 100000);
            settle();
        } finally {
            data.put("articles", articles);
        }
        // Moving back up 200 px leaves the end of the list, so the caller's next scroll to the
        // bottom reaches it again.
        list.scrollBy(0, -200);
    }

    private static JSONObject article(long id) {
        // Assumes article ids run 1, 2, 3 in array order, so id n sits at index n - 1; for example
        // article(46) is element 45.
        return TestClinic.server().data().getJSONArray("articles").getJSONObject((int) id - 1);
    }

    @Test
    public void columnsBecomeTabsAndBackCloses() {
        TabLayout tabs = open();
        until(() -> tabs.getTabCount() == 4);
        assertEquals("学堂与助产包", ((TextView) screen.findViewById(R.id.base_title_text)).getText().toString());
        View back = screen.findViewById(R.id.left_iv_icon);
        assertEquals(R.mipmap.zjt_b, shadowOf(((ImageView) back).getDrawable()).getCreatedFromResId());
        String[] names = {"全部", "孕期保健", "备孕指导", "产后恢复"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(0, lit(tabs));
        tabs.getTabAt(2).view.performClick();
        assertEquals(2, lit(tabs));
        ((ViewPager) screen.findViewById(R.id.id_class_content)).setCurrentItem(1);
        assertEquals(1, lit(tabs));
        back.performClick();
        assertTrue(screen.isFinishing());

        // a turned screen keeps its one class page
        List<Fragment> pages = Robolectric.buildActivity(ClassGuideActivity.class).setup().recreate().get()
                .getSupportFragmentManager().getFragments();
        // A count of two would mean the activity added a new class page on top of the one the
        // fragment manager restored.
        assertEquals(1, pages.stream().filter(f -> f instanceof ClassOnlineFragment).count());
    }

    @Test
    public void articleListsPageAndOpenArticles() {
        // open() runs on every poll, so each attempt builds a new screen; the field screen is left
        // pointing at the one that had four tabs when it was checked.
        until(() -> open().getTabCount() == 4);
        RecyclerView all = list(0);
        until(() -> rows(all).size() == 20);
        assertEquals(article(1).getString("title"), cell(all, 0, R.id.title_zs).getText().toString());
        // The count shown before the tap; after the tap the row must show exactly before + 1.
        int before = Integer.parseInt(cell(all, 0, R.id.tv_view_count).getText().toString());
        row(all, 0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebCommonActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(article(1).getString("hrefUrl"), web.getStringExtra("urlstr"));
        assertEquals("文章详情", web.getStringExtra("name"));
        until(() -> cell(all, 0, R.id.tv_view_count).getText().toString().equals(String.valueOf(before + 1)));

        // The failed load-more must not advance the page: the next scroll still yields rows 21 to
        // 40, with article 40 at index 39.
        failedLoadMore(all);
        all.scrollBy(0, 100000);
        until(() -> rows(all).size() == 40);
        assertEquals(article(40).getString("title"), ((ArticleEntity) rows(all).get(39).getContent()).getTitle());
        all.scrollBy(0, 100000);
        until(() -> rows(all).size() == 52);
        assertEquals(article(52).getString("title"), ((ArticleEntity) rows(all).get(51).getContent()).getTitle());
        // page 3 was the last one: load-more has ended, so articles added since are not asked for
        JSONArray articles = TestClinic.server().data().getJSONArray("articles");
        // Ten copies of the first articles raise the server's list from 52 to 62; the finally
        // block clears indices 52 to 61, which are exactly those copies.
        articles.addAll(articles.subList(0, 10));
        try {
            all.scrollBy(0, 100000);
            settle();
        } finally {
            articles.subList(52, 62).clear();
        }
        // Still 52 rows shows that no fourth page was requested after the short third page.
        assertEquals(52, rows(all).size());
        ((IndexSubNewsFragment) page(0)).onRefresh((SmartRefreshLayout) all.getParent());
        // Refreshing reloads from page one, so the 52 rows are replaced by the first 20.
        until(() -> rows(all).size() == 20);

        RecyclerView column = list(2);
        // Column 2 holds seven articles, a single short page whose first row is article 46.
        until(() -> rows(column).size() == 7);
        assertEquals(article(46).getString("title"), cell(column, 0, R.id.title_zs).getText().toString());
        // a column's last page is shown too
        RecyclerView first = list(1);
        until(() -> rows(first).size() == 20);
        // Column 1 pages 20, 40, 45: after a failed load-more and its retry, a five-row last page
        // is still appended.
        failedLoadMore(first);
        first.scrollBy(0, 100000);
        until(() -> rows(first).size() == 40);
        first.scrollBy(0, 100000);
        until(() -> rows(first).size() == 45);
    }

    @Test
    public void listRules() {
        JSONObject nullCount = article(47), nullStore = article(48);
        Object kept = nullCount.remove("readNumber"), store = nullStore.remove("store");
        try {
            until(() -> open().getTabCount() == 4);
            RecyclerView column = list(2);
            until(() -> rows(column).size() == 7);
            assertEquals(View.GONE, cell(column, 1, R.id.read_view).getVisibility());
            assertEquals(View.GONE, cell(column, 1, R.id.tv_view_count).getVisibility());
            assertEquals("0", cell(column, 1, R.id.tv_collect_count).getText().toString());
            assertEquals(View.GONE, cell(column, 2, R.id.tv_collect).getVisibility());
            assertEquals(View.GONE, cell(column, 2, R.id.tv_collect_count).getVisibility());
        } finally {
            nullCount.put("readNumber", kept);
            nullStore.put("store", store);
        }
        // rows bound again to articles that have both counts show them
        RecyclerView counted = list(2);
        ((IndexSubNewsFragment) page(2)).onRefresh((SmartRefreshLayout) counted.getParent());
        until(() -> IntStream.range(0, 7).allMatch(i -> cell(counted, i, R.id.read_view).getVisibility() == View.VISIBLE
                && cell(counted, i, R.id.tv_collect).getVisibility() == View.VISIBLE));
        RecyclerView all = list(0);
        until(() -> rows(all).size() == 20);
        // Article 4's read count is an empty string; after one tap its row shows "1".
        assertEquals("", article(4).getString("readNumber"));
        row(all, 3).performClick();
        until(() -> cell(all, 3, R.id.tv_view_count).getText().toString().equals("1"));

        RecyclerView empty = list(3);
        // Column 3 has no articles, so the list's only child is the empty layout, whose first
        // child is handed to text().
        until(() -> empty.getChildCount() == 1);
        assertTrue(rows(empty).isEmpty());
        assertEquals("暂时没有数据", text((ViewGroup) ((ViewGroup) empty.getChildAt(0)).getChildAt(0)));

        // column id, page number and page size each reach the server in their own field
        JSONObject[] got = new JSONObject[2];
        // The replies are checked through fields that depend on the arguments: the page count and
        // first record id for the first call, the page count and record count for the second. With
        // all 52 articles and a page size of 25, ceil(52 / 25) gives 3 pages, and the third holds
        // 52 - 50 = 2 records.
        HttpApi.getCmsArticlePage(handler(got, 0), 2, 2, 5);
        HttpApi.getCmsArticleIndex(handler(got, 1), 0, 3, 25, "aa", "36");
        until(() -> got[0] != null && got[1] != null);
        assertEquals(2, got[0].getIntValue("pages"));
        assertEquals(51L, got[0].getJSONArray("records").getJSONObject(0).getLongValue("id"));
        assertEquals(3, got[1].getIntValue("pages"));
        assertEquals(2, got[1].getJSONArray("records").size());
    }

    private HttpResponseHandler handler(JSONObject[] got, int i) {
        // A successful reply is parsed into got[i]; onFault leaves the slot null, so a failed call
        // shows up as the wait in until() running out.
        return new HttpResponseHandler(new OnHTTPResponseListener() {
            public void onSucess(String result) {
                got[i] = JSONObject.parseObject(result);
            }

            public void onFault(String error, Integer code) {
            }

            public void onComplete() {
            }
        }, screen, false);
    }

    @Test
    public void noColumnsOrFailureShowEmptyAndTapRetries() {
        JSONObject data = TestClinic.server().data();
        Object columns = data.remove("columns");
        TabLayout tabs;
        try {
            tabs = open();
            until(() -> screen.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        } finally {
            data.put("columns", columns);
        }
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.id_class_content).getVisibility());
        assertEquals("暂时没有数据", text(screen.findViewById(R.id.empty_layout)));
        screen.findViewById(R.id.empty_layout).performClick();
        until(() -> tabs.getTabCount() == 4 && tabs.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.empty_layout).getVisibility());

        // a reply the server cannot write: the connection breaks off
        Object title = data.put("columnTitle", new Object() {
            public String getBroken() {
                throw new IllegalStateException("server down");
            }
        });
        try {
            TabLayout failed = open();
            until(() -> screen.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, failed.getVisibility());
        } finally {
            data.put("columnTitle", title);
        }
    }

    @Test
    public void searchModeShowsGivenArticlesOnly() {
        open();
        IndexSubNewsFragment search = IndexSubNewsFragment.newInstance(
                "{\"article\":[{\"id\":900,\"title\":\"搜到的一\"},{\"id\":901,\"title\":\"搜到的二\"}]}", true, 3);
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout, search).commitNow();
        RecyclerView list = search.getView().findViewById(R.id.base_recyclerview);
        // No condition marks when binding is done, so a fixed settle gives pending work time to
        // run before the rows are counted.
        settle();
        assertEquals(3, rows(list).size());
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("文章", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals("搜到的二", cell(list, 2, R.id.title_zs).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(((SmartRefreshLayout) list.getParent()).isEnabled());
    }
}
