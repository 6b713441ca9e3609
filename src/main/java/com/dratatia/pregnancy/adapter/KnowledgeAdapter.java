/*
 * Binds knowledge entries to list rows. Each row shows the title, summary text, modification date
 * and an optional read count. It also shows a 64-pixel square thumbnail, loaded with Glide using
 * the context given at construction.
 */
package com.dratatia.pregnancy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.KnowLedgeDetail;

import java.util.List;

public class KnowledgeAdapter extends BaseQuickAdapter<KnowLedgeDetail, BaseViewHolder> {

    private Context context;

    public KnowledgeAdapter(Context context, List<KnowLedgeDetail> list) {
        super(R.layout.item_knowledge_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowLedgeDetail item) {
        helper.setText(R.id.title_zs, item.getTitle());
        helper.setText(R.id.title_content, item.getInfo());
        helper.setText(R.id.tv_create_time, item.getModifyDate());
        // Both branches switch the icon and the count together. A recycled row therefore never
        // shows a stale count when the new entry has none.
        if (item.getReadNumber() != null) {//有阅读数显示，隐藏
            helper.setText(R.id.tv_view_count, item.getReadNumber());
            helper.setVisible(R.id.img_view, true);
            helper.setVisible(R.id.tv_view_count, true);
        } else {
            helper.setVisible(R.id.img_view, false);
            helper.setVisible(R.id.tv_view_count, false);
        }

        // Loads into a 64 by 64 target with centerCrop, so the picture fills the square and its
        // edges are trimmed. A separate error image marks failed loads, and AUTOMATIC lets Glide
        // pick the disk cache mode.
        Glide.with(context).load(item.getPicPath()).placeholder(R.mipmap.zhaopian).error(R.mipmap.img_error).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(64, 64).centerCrop().into((ImageView) helper.getView(R.id.knowledge_img));
    }
}
