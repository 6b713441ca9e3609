/*
 * Adapter for post rows, each built from the visit_history_item layout; the list passed in becomes
 * the adapter's data.
 */
package com.dratatia.pregnancy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.SocialEntity;

import java.util.List;

/**
 * 首页圈子帖子Adapter
 */
public class SocialAdapter extends BaseQuickAdapter<SocialEntity, BaseViewHolder> {

    public SocialAdapter(Context context, List<SocialEntity> data) {
        super(R.layout.visit_history_item, data);
    }

    /**
     * Binds nothing, so every row shows the layout as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, SocialEntity item) {
    }
}
