/*
 * Shows a notice passed in by Intent extras, with a button that leads to its detail. The "title"
 * extra becomes the body text, and "type" decides where the button goes. "notify" opens
 * MyNotificationActivity; "dynamic" asks the server for the detail page address and opens it in
 * WebCommonActivity, using the "id" extra as noticeId.
 */
package com.dratatia.pregnancy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.BaseBean;
import com.dratatia.pregnancy.http.JDHttpClient;
import com.dratatia.pregnancy.http.JDHttpResponseHandler;

public class WarningActivity extends Activity {

    @BindView(R.id.warning_title)
    TextView title;
    @BindView(R.id.warning_content)
    TextView content;
    @BindView(R.id.content_ll)
    LinearLayout ll;
    String wording;
    /**
     * Chooses the detail button's target: "notify", "dynamic", or any other value, which does
     * nothing.
     */
    String type;
    @BindView(R.id.tv_check_msg_btn)
    TextView textView;
    /**
     * Appended to the detail page address as noticeId for "dynamic" notices.
     */
    String id;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);
        ButterKnife.bind(this);
        wording = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // The "title" extra fills the content view, not the title view.
        content.setText(wording);
    }

    @OnClick(R.id.warning_close)
    public void closeWindow() {
        finish();
    }

    @OnClick(R.id.tv_check_msg_btn)
    public void gotoDetail() {
        if (type.equals("notify")) {
            startActivityForResult(new Intent(WarningActivity.this, MyNotificationActivity.class), 2021);
        } else if (type.equals("dynamic")) {
            // The request is keyed "NOTICE_DETAIL_URL". The response data is a JSON string whose
            // "value" field holds the base page address.
            JDHttpClient.getInstance().requestBBSURL(WarningActivity.this, "NOTICE_DETAIL_URL", new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
            }) {
                @Override
                public void onRequestCallback(BaseBean<String> dataBean) {
                    // The base handler runs first, before success is checked.
                    super.onRequestCallback(dataBean);

                    if (dataBean.isSuccess()) {
                        try {
                            JSONObject object = JSON.parseObject(dataBean.getData());
                            Intent intent = new Intent(WarningActivity.this, WebCommonActivity.class);
                            // For example, value "V" and id "42" give "V?noticeId=42".
                            intent.putExtra("urlstr", object.getString("value") + "?noticeId=" + WarningActivity.this.id);
                            intent.putExtra("name", "公告详情");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
