/*
 * Shows a titled screen with a back button and, on each creation, adds a GroupFragment into its
 * container.
 */
package com.dratatia.pregnancy.activity;

import android.os.Bundle;

import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.fragment.index.GroupFragment;

/**
 * 问诊记录：按状态分页的问诊列表
 */
public class ConsultListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_list);
        showCustomView("TOPTITLE", "问诊记录", true, false, true);
        getSupportFragmentManager().beginTransaction().add(R.id.container, new GroupFragment()).commit();
    }
}
