/*
 * Row of equal-width text tabs. setTitles rebuilds one TextView per title. setTabIndex colours the
 * chosen tab with the theme colour and the others with the normal text colour, then tells the
 * listener. A tap calls setTabIndex without force, so tapping the tab already selected does
 * nothing.
 */
package com.dratatia.pregnancy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dratatia.pregnancy.R;

/**
 * 一行等宽的标题标签，选中的标签用主题色。
 */
public class NavigationTabStrip extends LinearLayout {

    private String[] titles = new String[0];
    /**
     * -1 means nothing is selected yet, so the first setTabIndex call goes through whatever its
     * index.
     */
    private int index = -1;
    private OnTabStripSelectedIndexListener listener;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String... titles) {
        this.titles = titles;
        // Reset so that the next selection after new titles always applies, even at the old index.
        index = -1;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> setTabIndex(position, false));
            // A width of 0 with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /**
     * 选中 index 处的标签；force 为 true 时即使已选中也重新选中。
     */
    public void setTabIndex(int index, boolean force) {
        // A repeat selection is skipped unless forced. Passing true re-colours the tabs and
        // notifies the listener again for the current tab.
        if (index == this.index && !force) {
            return;
        }
        this.index = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == index ? R.color.color_theme : R.color.textColorNormal));
        }
        if (listener != null) {
            // Both callbacks fire back to back with the same title and index, so index must lie
            // between 0 and titles.length - 1.
            listener.onStartTabSelected(titles[index], index);
            listener.onEndTabSelected(titles[index], index);
        }
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }
}
