/*
 * Horizontally scrolling tab bar for a ViewPager. setViewPager makes one TextView tab per page
 * title inside an inner LinearLayout and listens for page changes. The selected position is shared
 * by the page listener, by updateTabStyles, which restyles every tab, and by onDraw, which paints
 * a bottom line, dividers between tabs and an indicator under the selected tab. Style setters
 * change a field, then either restyle the tabs or only redraw. setViewPager needs a pager whose
 * adapter is already set.
 */
package com.dratatia.pregnancy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dratatia.pregnancy.R;

/**
 * ViewPager 的标题栏：每页一个文字标签，选中标签下画指示条，底部画一条分隔线。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds the tabs as the scroll view's single child, so they can scroll sideways when wider
     * than the bar.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private ViewPager pager;
    /**
     * Index of the selected tab, read by updateTabStyles for the text colour and by onDraw for the
     * indicator.
     */
    private int currentPosition;
    /**
     * When true each tab gets weight 1 and an equal share of the width; when false each tab wraps
     * its text.
     */
    private boolean shouldExpand;
    /**
     * Transparent by default, so dividers are painted but invisible until setDividerColor is
     * called.
     */
    private int dividerColor = Color.TRANSPARENT;
    private int underlineColor;
    private int indicatorColor;
    /**
     * Heights in pixels of the bottom line (2) and the indicator (6). The indicator is drawn after
     * the line and covers it under the selected tab.
     */
    private int underlineHeight = 2;
    private int indicatorHeight = 6;
    /**
     * In pixels; the default of 14 sp is converted with the display metrics in the constructor.
     */
    private int textSize;
    private int textColor;
    private int selectedTextColor;
    /**
     * A resource id, 0 by default, which setBackgroundResource treats as no background.
     */
    private int tabBackground;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the tab row to at least the bar's width, so expanded tabs can
        // share the full width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        underlineColor = ContextCompat.getColor(context, R.color.line_gray);
        // The indicator and the selected text share the theme colour until each is set separately.
        indicatorColor = selectedTextColor = ContextCompat.getColor(context, R.color.color_theme);
        textColor = ContextCompat.getColor(context, R.color.textColorNormal);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    /**
     * 按 pager 的页标题建立标签，并随翻页更新选中项。
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        tabsContainer.removeAllViews();
        // One tab per adapter page.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // 24 px of padding on each side, not scaled by density.
            tab.setPadding(24, 0, 24, 0);
            // A tap only moves the pager; colours and the indicator update through onPageSelected.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab);
        }
        // Selecting a page, by swipe or by tab tap, updates the shared position, restyles the tabs
        // and scrolls the bar.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                // Centres the tab: a tab at left 300 and width 100 in a 400-wide bar scrolls to
                // 300 - (400-100)/2 = 150. HorizontalScrollView keeps the target within its scroll
                // range.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        // Takes the pager's current page at setup, since onPageSelected fires only on later
        // changes.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Layout params are replaced on every restyle so that a change to shouldExpand reaches
            // existing tabs.
            tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            // The unit is PX because textSize is already in pixels.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == currentPosition ? selectedTextColor : textColor);
            tab.setBackgroundResource(tabBackground);
        }
        // Redraws so that onDraw moves the indicator to the new position.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // Drawn from 0 to the tab row's width, in the same coordinates as the tabs' edges.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        paint.setColor(dividerColor);
        // Starting at 1 puts a 1 px divider at the left edge of every tab but the first, over the
        // middle half of the height.
        for (int i = 1; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getLeft(), height / 4f, tab.getLeft() + 1, height * 3 / 4f, paint);
        }
        // getChildAt returns null for a position with no tab, for example before setViewPager, so
        // the indicator is then skipped.
        View current = tabsContainer.getChildAt(currentPosition);
        if (current != null) {
            paint.setColor(indicatorColor);
            // The indicator spans the selected tab's left to right edges along the bottom.
            canvas.drawRect(current.getLeft(), height - indicatorHeight, current.getRight(), height, paint);
        }
    }

    /**
     * Setters that change layout or text restyle every tab; setters that change only drawn colours
     * or heights just invalidate.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    /** 字号，单位 px */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    /** 标签背景资源，0 为无背景 */
    public void setTabBackground(int tabBackground) {
        this.tabBackground = tabBackground;
        updateTabStyles();
    }
}
