/*
 * Binds a sectioned search-result list in which only article rows are laid out. Each article row
 * shows its title, optional read and favourite counts, and a thumbnail loaded with Glide. Section
 * headers use the layout id passed to the constructor and get no data bound, so they show only
 * what that layout itself holds.
 */
package com.dratatia.pregnancy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.ArticleEntity;

import java.util.List;

public class IndexSearchAdapter extends BaseSectionMultiItemQuickAdapter<SectionNormalMultipleEntity, BaseViewHolder> {
    public static final int TYPE_CLASS = 100;
    public static final int TYPE_DOCTOR = 200;
    public static final int TYPE_ARTICALE = 300;

    /**
     * The layout id goes to the base class for section headers. The article row layout is
     * registered separately under TYPE_ARTICALE.
     */
    public IndexSearchAdapter(int layoutResId, List<SectionNormalMultipleEntity> data) {
        super(layoutResId, data);
        addItemType(TYPE_ARTICALE, R.layout.item_knowledge_layout_new);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionNormalMultipleEntity item) {

    }

    @Override
    protected void convert(BaseViewHolder holder, SectionNormalMultipleEntity item) {
        // Rows are bound by their view type. A type without a case here keeps whatever its layout
        // shows by default.
        switch (holder.getItemViewType()) {
            case TYPE_ARTICALE://文章
                // Rows with no content are skipped. Content is assumed to be an ArticleEntity,
                // since the cast throws for any other type.
                if (item != null && item.getContent() != null) {
                    ArticleEntity entity = (ArticleEntity) item.getContent();
                    holder.setText(R.id.title_zs, entity.getTitle());
                    // A non-null read count passes true for both the read icon and the count, and
                    // null passes false for both. Because both branches set both views, a recycled
                    // row never keeps a previous article's state.
                    if (entity.getReadNumber() != null) {
                        holder.setGone(R.id.read_view, true);
                        holder.setGone(R.id.tv_view_count, true);
                        holder.setText(R.id.tv_view_count, entity.getReadNumber());
                    } else {
                        holder.setGone(R.id.read_view, false);
                        holder.setGone(R.id.tv_view_count, false);
                    }
                    // The favourite count and its label follow the same rule as the read count.
                    if (entity.getStore() != null) {
                        holder.setGone(R.id.tv_collect, true);
                        holder.setGone(R.id.tv_collect_count, true);
                        holder.setText(R.id.tv_collect_count, entity.getStore());
                    } else {
                        holder.setGone(R.id.tv_collect, false);
                        holder.setGone(R.id.tv_collect_count, false);
                    }

                    // The thumbnail is decoded at 110 by 82 pixels and fitted whole with
                    // centerInside. DATA caches the downloaded source on disk, and the same image
                    // serves as both placeholder and error fallback.
                    Glide.with(holder.getView(R.id.knowledge_img).getContext()).load(entity.getPicPath())
                            .placeholder(R.mipmap.zhaopian500)
                            .error(R.mipmap.zhaopian500)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .override(110, 82)
                            .centerInside()
                            .into((ImageView) holder.getView(R.id.knowledge_img));
                }
                break;
        }
    }
}
