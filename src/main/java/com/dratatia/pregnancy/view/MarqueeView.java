/*
 * Shows notice texts one line at a time in a ViewFlipper, with each text held by its own TextView
 * child. startWithList rebuilds the children and starts the timer only when there are two or more
 * lines. showNext reports each newly shown index to the title listener, and a tap on a line sends
 * its list position to the item click listener.
 */
package com.dratatia.pregnancy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.listener.SetTitleListener;

import java.util.List;

/**
 * 滚动公告：每条文字一个 TextView（直接子 View），多于一条时每 3 秒上滑切换一条。
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Told the index of the line on show: 0 when a list is loaded, and the new index after each
     * flip.
     */
    private SetTitleListener setTitleListener;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lines change every 3000 ms, and each slide itself takes 500 ms (see slide).
        setFlipInterval(3000);
        // The new line moves from one full height below (1f) into place while the old one leaves
        // upward to -1f, so the text scrolls up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Vertical movement is measured in multiples of the view's own height, and x stays 0.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setSetTitleListener(SetTitleListener setTitleListener) {
        this.setTitleListener = setTitleListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 用新的文字列表替换全部子 View 并开始滚动。
     */
    public void startWithList(List<String> texts) {
        // Stopping and clearing first means each call starts from an empty flipper, so a new list
        // replaces the old lines rather than adding to them.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            // A final copy of the index, so each click lambda keeps its own position.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(texts.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorNormal));
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Only the first line is reported here, and later changes come through showNext. An empty
        // list reports nothing.
        if (setTitleListener != null && texts.size() > 0) {
            setTitleListener.setTitle(0);
        }
        // A single line stays still, and an empty list leaves the flipper empty.
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    /**
     * ViewFlipper's timer advances through showNext, so this override lets the listener hear every
     * automatic flip. The index wraps from the last child back to 0.
     */
    @Override
    public void showNext() {
        super.showNext();
        if (setTitleListener != null) {
            setTitleListener.setTitle(getDisplayedChild());
        }
    }

    /**
     * Receives the tapped line's index in the list given to startWithList, and its TextView.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
