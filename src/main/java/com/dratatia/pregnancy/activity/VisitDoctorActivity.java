/*
 * Lists visit records in a vertical RecyclerView through VisitAdapter. initAdapter builds the list
 * locally from fixed values and binds it once during onCreate, after ButterKnife has filled
 * visitRv.
 */
package com.dratatia.pregnancy.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.adapter.VisitAdapter;
import com.dratatia.pregnancy.bean.VisitEntity;

import java.util.ArrayList;
import java.util.List;

public class VisitDoctorActivity extends BaseActivity {
    @BindView(R.id.visit_recycle)
    RecyclerView visitRv;
    private VisitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_doctor);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because visitRv is null before that call.
        initAdapter();
    }

    private void initAdapter() {
        // Five entries, each with the same fixed title, content, time, hospital and phase text.
        List<VisitEntity> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            VisitEntity visitEntity = new VisitEntity();
            visitEntity.setContent("这个是内容");
            visitEntity.setTitle("这个是标题");
            visitEntity.setDateTime("2017-08-10 12:20:20");
            visitEntity.setHospitalName("武汉同济生殖中心");
            visitEntity.setPhase("初诊");
            list.add(visitEntity);
        }
        adapter = new VisitAdapter(list);
        // Vertical list laid out top to bottom, since reverseLayout is false.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        visitRv.setLayoutManager(manager);
        visitRv.setAdapter(adapter);
    }
}
