/*
 * Shows a web page under the shared top bar. Callers launch it through show with at least a URL
 * and a title, which onCreate reads back from the intent to set the title and load the page. Back
 * presses step through the page history before closing the screen.
 */
package com.dratatia.pregnancy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratatia.pregnancy.R;

/**
 * 网页界面：标题取 "name"，WebView 加载 "urlstr"
 */
public class WebCommonActivity extends BaseActivity {
    private WebView webView;

    public static void show(Context context, String url, String name) {
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra("urlstr", url);
        intent.putExtra("name", name);
        start(context, intent);
    }

    /**
     * Stores every value as an extra; onCreate here reads only urlstr and name.
     */
    public static void show(Context context, String url, long hospitalId, String extra, String title, String info, String picPath, Long id, int position, String type) {
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra("urlstr", url);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("extra", extra);
        intent.putExtra("name", title);
        intent.putExtra("info", info);
        intent.putExtra("picPath", picPath);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting from a non-activity context, such as the application, needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_common);
        showCustomView("TOPTITLE", getIntent().getStringExtra("name"), true, false, true);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本界面打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("urlstr"));
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while history exists; only then does back close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
