/*
 * Strategy Banner calls once per image to load a path into its ImageView.
 */
package com.dratatia.pregnancy.view.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载方式。
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
