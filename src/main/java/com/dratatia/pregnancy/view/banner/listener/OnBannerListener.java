/*
 * Callback that Banner calls when a page image is tapped.
 */
package com.dratatia.pregnancy.view.banner.listener;

/**
 * 轮播图点击，position 为图片在列表中的位置。
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
