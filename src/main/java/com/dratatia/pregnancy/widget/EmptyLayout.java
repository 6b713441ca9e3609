/*
 * Placeholder shown when there is no data: a centred TextView holds the message from
 * setNoDataContent. Taps on the whole layout reach the listener only while the type set by
 * setErrorType is NODATA_ENABLE_CLICK.
 */
package com.dratatia.pregnancy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dratatia.pregnancy.R;

/**
 * 空数据提示：居中显示一行文字；类型为 NODATA_ENABLE_CLICK 时点击回调 setOnLayoutClickListener 的监听。
 */
public class EmptyLayout extends FrameLayout {

    /** 无数据 */
    public static final int NODATA = 3;
    /** 无数据，点击可重新加载 */
    public static final int NODATA_ENABLE_CLICK = 5;

    private final TextView textView;
    /**
     * Starts as NODATA, so taps are ignored until setErrorType(NODATA_ENABLE_CLICK) is called. Any
     * other value also ignores taps.
     */
    private int errorType = NODATA;
    private View.OnClickListener onLayoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_74));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The layout keeps its own click listener and forwards taps only when allowed, so a
        // listener given to setOnLayoutClickListener stays registered even while taps are
        // disabled.
        setOnClickListener(v -> {
            if (errorType == NODATA_ENABLE_CLICK && onLayoutClickListener != null) {
                onLayoutClickListener.onClick(v);
            }
        });
    }

    public void setNoDataContent(String content) {
        textView.setText(content);
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        onLayoutClickListener = listener;
    }
}
