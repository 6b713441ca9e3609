/*
 * Called with the new position each time the scrolling text switches.
 */
package com.dratatia.pregnancy.listener;

/**
 * 跑马灯切换时回报当前位置
 */
public interface SetTitleListener {

    void setTitle(int pos);
}
