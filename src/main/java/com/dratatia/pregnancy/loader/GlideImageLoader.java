/*
 * Loads images through Glide. displayImage loads a path as given for the banner loader.
 * glideLoader first resolves relative addresses with Utils.getAbsolutePath, then adds a
 * placeholder, an error image and automatic disk caching.
 */
package com.dratatia.pregnancy.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dratatia.pregnancy.utils.Utils;
import com.dratatia.pregnancy.view.banner.loader.ImageLoader;

/**
 * Glide 图片加载
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * 相对地址补全为图片服务器地址后加载
     */
    public static void glideLoader(Context context, String url, int placeholderResId, int errorResId, ImageView target, int radius) {
        // AUTOMATIC lets Glide choose what to store on disk based on where the image comes from.
        Glide.with(context).load(Utils.getAbsolutePath(url)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeholderResId).error(errorResId).into(target);
    }
}
