/*
 * Reports home function clicks, either by the view alone or with its position.
 */
package com.dratatia.pregnancy.listener;

import android.view.View;

/**
 * 首页功能区点击
 */
public interface OnMainFuncClickListener {

    void onItemFuncClick(View view);

    void onItemFuncClick(int position, View v);
}
