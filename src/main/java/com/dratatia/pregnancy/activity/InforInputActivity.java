/*
 * Single-field input screen: the caller passes a "title" extra, used as the top-bar title and
 * inside the hint. Tapping the right-hand save text returns the typed text as the "content" extra
 * with RESULT_OK.
 */
package com.dratatia.pregnancy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dratatia.pregnancy.R;

/**
 * 输入一项资料，保存后以 "content" 返回
 */
public class InforInputActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infor_input);
        String title = getIntent().getStringExtra("title");
        showCustomView("TOPTITLE", title, true, true, true);
        final EditText etContent = findViewById(R.id.et_content);
        etContent.setHint("请输入" + title);
        setRightTvFunc("保存", R.color.textColorNormal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is returned untrimmed and may be empty.
                setResult(RESULT_OK, new Intent().putExtra("content", etContent.getText().toString()));
                finish();
            }
        });
    }
}
