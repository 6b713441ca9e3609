/*
 * Multi-type adapter for VIP privilege rows that registers only the VIPSERVICE type against
 * item_vip_layout.
 */
package com.dratatia.pregnancy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.MultipleItem;

import java.util.List;

/**
 * VIP特权
 */
public class VipAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    private Context context;

    public VipAdapter(Context context, List<MultipleItem> data) {
        super(data);
        this.context = context;
        addItemType(MultipleItem.VIPSERVICE, R.layout.item_vip_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {

        // Switches on the registered view type, so VIPSERVICE (1) is the only case that can arrive
        // here.
        switch (helper.getItemViewType()) {
            case MultipleItem.VIPSERVICE:

                break;

        }

    }


}
