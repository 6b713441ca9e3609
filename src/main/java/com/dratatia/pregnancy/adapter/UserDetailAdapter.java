/*
 * Multi-type list adapter that maps the SERVICE_HEAD_VIEW and SERVICE_RECYCLER item types to one
 * layout. The item's getItemType value picks the type.
 */
package com.dratatia.pregnancy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.MultipleItem;

import java.util.List;

public class UserDetailAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    private Context context;

    public UserDetailAdapter(Context context, List<MultipleItem> data) {
        super(data);
        this.context = context;
        addItemType(MultipleItem.SERVICE_HEAD_VIEW, R.layout.head_view_social_item);
        addItemType(MultipleItem.SERVICE_RECYCLER, R.layout.head_view_social_item);

    }


    /**
     * Binds nothing, so rows keep whatever the inflated layout shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
    }

}
