/*
 * Lays out one throwaway FragmentActivity holding a list, a link text view and a pager, then
 * checks several small helpers in one pass. These are the divider decoration, the knowledge
 * adapter's read-count binding, the link movement method, the pager adapter, LocalImageInfo
 * ordering and equality, and that some adapters' view holders and a web view can be created. A
 * single idle of the main looper lays everything out before the measurements are taken.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratatia.pregnancy.adapter.IndexVpAdapter;
import com.dratatia.pregnancy.adapter.KnowledgeAdapter;
import com.dratatia.pregnancy.adapter.SocialStreamLinkMovementMethod;
import com.dratatia.pregnancy.adapter.UserDetailAdapter;
import com.dratatia.pregnancy.adapter.VipAdapter;
import com.dratatia.pregnancy.bean.DataServer;
import com.dratatia.pregnancy.bean.KnowLedgeDetail;
import com.dratatia.pregnancy.bean.LocalImageInfo;
import com.dratatia.pregnancy.bean.MultipleItem;
import com.dratatia.pregnancy.fragment.MyDividerItemDecoration;
import com.dratatia.pregnancy.fragment.index.web.VivoWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The helper classes with rules of their own, plus the layouts the others inflate. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    private static LocalImageInfo image(String path, String date) {
        LocalImageInfo i = new LocalImageInfo();
        i.imagePath = path;
        i.dateModified = date;
        return i;
    }

    private static KnowLedgeDetail detail(String read) {
        KnowLedgeDetail d = new KnowLedgeDetail();
        d.setReadNumber(read);
        return d;
    }

    @Test
    public void componentsFollowTheirRules() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(a);
        root.setOrientation(LinearLayout.VERTICAL);
        a.setContentView(root);
        RecyclerView list = new RecyclerView(a), knowledge = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        // With the last-row flag false the divider adds 1 px under every row but the last; a
        // second decoration with the flag true also adds it under the last row.
        list.addItemDecoration(new MyDividerItemDecoration(a, MyDividerItemDecoration.VERTICAL, false));
        list.setAdapter(new KnowledgeAdapter(a, Arrays.asList(detail("12"), detail(null), detail("3"))));
        ViewPager pager = new ViewPager(a);
        pager.setAdapter(new IndexVpAdapter(a, DataServer.getSampleData(3)));
        TextView link = new TextView(a);
        int[] clicks = {0};
        SpannableString text = new SpannableString("点此查看详情");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        }, 0, text.length(), 0);
        link.setText(text);
        link.setMovementMethod(SocialStreamLinkMovementMethod.getInstance());
        root.addView(list);
        root.addView(link);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.LayoutManager lm = list.getLayoutManager();
        assertEquals(1, lm.getBottomDecorationHeight(list.getChildAt(0)));
        assertEquals(1, lm.getBottomDecorationHeight(list.getChildAt(1)));
        assertEquals(0, lm.getBottomDecorationHeight(list.getChildAt(2)));
        // Orientation 2 is not accepted, and the constructor throws instead of drawing.
        assertThrows(IllegalArgumentException.class, () -> new MyDividerItemDecoration(a, 2, true));
        // Removing index 0 drops the only decoration, so the measurement below reflects the new
        // one alone.
        list.removeItemDecorationAt(0);
        list.addItemDecoration(new MyDividerItemDecoration(a, MyDividerItemDecoration.VERTICAL, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lm.getBottomDecorationHeight(list.getChildAt(2)));

        TextView count = list.getChildAt(0).findViewById(R.id.tv_view_count);
        assertEquals("12", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        // The row bound with a null read count hides its count view (GONE or INVISIBLE are both
        // accepted).
        assertNotEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_view_count).getVisibility());

        // The span covers the whole text, so the x offset of character 3 at mid height lands
        // inside it; a down and an up 50 ms apart make one tap.
        float x = link.getLayout().getPrimaryHorizontal(3), y = link.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        link.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        link.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(1, clicks[0]);

        assertEquals(3, pager.getAdapter().getCount());
        assertNotNull(pager.getChildAt(0).findViewById(R.id.title_zs));

        List<LocalImageInfo> images = new ArrayList<>(Arrays.asList(image("a", "100"), image("c", "300"), image("b", "200")));
        // Sorting puts the newest dateModified first: "300", "200", "100" give c, b, a.
        Collections.sort(images);
        assertEquals("c", images.get(0).imagePath);
        assertEquals("a", images.get(2).imagePath);
        // Equality goes by image path alone: path b with date "1" equals the sorted b entry, while
        // path x with the same date "200" does not.
        assertEquals(image("b", "1"), images.get(1));
        assertNotEquals(image("x", "200"), images.get(1));

        // Null data lists are passed, so these calls only check that the view types' layouts
        // inflate.
        new VipAdapter(a, null).onCreateViewHolder(list, MultipleItem.VIPSERVICE);
        new UserDetailAdapter(a, null).onCreateViewHolder(list, MultipleItem.SERVICE_HEAD_VIEW);
        new VivoWebView(a);
    }
}
