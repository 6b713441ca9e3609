/*
 * Single-layout adapter that inflates visit_history_item for each VisitEntity. Its convert binds
 * no fields.
 */
package com.dratatia.pregnancy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.VisitEntity;

import java.util.List;

/**
 * 访问患者数据Adapter
 */
public class VisitAdapter extends BaseQuickAdapter<VisitEntity, BaseViewHolder> {
    public VisitAdapter(List<VisitEntity> data) {
        super(R.layout.visit_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitEntity item) {
    }
}
