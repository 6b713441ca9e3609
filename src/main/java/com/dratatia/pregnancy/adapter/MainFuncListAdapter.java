/*
 * Binds each function entry to a cell showing its name and icon. The icon path is passed through
 * Utils.getAbsolutePath before Glide loads it, and a placeholder is shown until the image arrives.
 */
package com.dratatia.pregnancy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.FunctionsItem;
import com.dratatia.pregnancy.utils.Utils;

import java.util.List;

public class MainFuncListAdapter extends BaseQuickAdapter<FunctionsItem, BaseViewHolder> {
    public static final String CLASS_ONLINE = "CLASS_ONLINE";//线上课堂
    private Context context;

    public MainFuncListAdapter(Context context, List<FunctionsItem> data) {
        super(R.layout.item_main_func, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FunctionsItem functionsItem) {
        holder.setText(R.id.func_name, functionsItem.getName());
        // Glide is started with the context given to the constructor rather than the cell view's
        // own context.
        Glide.with(context).load(Utils.getAbsolutePath(functionsItem.getIconPath())).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.bdjg).into((ImageView) holder.getView(R.id.func_icon));

    }
}
