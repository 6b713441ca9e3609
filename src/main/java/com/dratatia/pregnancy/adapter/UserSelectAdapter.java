/*
 * Sectioned user list. Header rows go to convertHead, which binds nothing. Each user row loads its
 * head image through Glide with rounded corners and a placeholder, and shows the nickname.
 */
package com.dratatia.pregnancy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.ChangeUserSection;
import com.dratatia.pregnancy.loader.GlideRoundTransform;
import com.dratatia.pregnancy.utils.Utils;

import java.util.List;

public class UserSelectAdapter extends BaseSectionQuickAdapter<ChangeUserSection, BaseViewHolder> {


    public UserSelectAdapter(int layoutResId, int sectionHeadResId, List<ChangeUserSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChangeUserSection item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeUserSection item) {
        // item.t is the UserBean passed to ChangeUserSection's user constructor and is null on
        // header rows, which is why only convert reads it. Utils.getAbsolutePath turns the stored
        // head image value into a loadable path, and RESOURCE caches the transformed image on
        // disk.
        Glide.with(helper.itemView.getContext()).load(Utils.getAbsolutePath(item.t.getHeadImg())).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideRoundTransform(helper.itemView.getContext(), 5)).placeholder(R.mipmap.default_img).into((ImageView) helper.getView(R.id.iv_user_head));
        helper.setText(R.id.tv_user_name, item.t.getNickName());
    }
}
