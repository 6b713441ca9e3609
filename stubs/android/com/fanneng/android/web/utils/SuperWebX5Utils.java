// Stand-in for SuperWeb X5 (not served by any registry): SuperWebX5Utils, written from its callers; works on the platform WebView.
package com.fanneng.android.web.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

/** WebView helpers. */
public class SuperWebX5Utils {

    /** Clears the WebView cache, cookies and web storage. */
    public static void clearWebViewAllCache(Context context) {
        new WebView(context).clearCache(true);
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
    }
}
