/*
 * Supplies a WebView whose constructors all pass the given context through getFixedContext, which
 * on API 17 and up replaces it with a context built from an empty Configuration.
 */
package com.dratatia.pregnancy.fragment.index.web;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VivoWebView extends WebView {
    public VivoWebView(Context context) {
        super(getFixedContext(context));
    }

    public VivoWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public VivoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public VivoWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public VivoWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Static because it runs inside the super(...) arguments, before the object exists. The result
     * is a new context object, so on API 17 and up getContext() on this view does not return the
     * Activity that was passed in and must not be cast to one.
     */
    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 创建一个空的 Configuration 对象来适应webView的矫正
            return context.createConfigurationContext(new Configuration());
        } else {
            // createConfigurationContext first appeared in API 17, so older devices keep the
            // caller's context unchanged.
            return context;
        }
    }
}
