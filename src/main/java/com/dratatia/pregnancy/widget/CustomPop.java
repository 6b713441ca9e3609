package com.dratatia.pregnancy.widget;

import android.widget.PopupWindow;

/**
 * 弹出窗口。
 */
public class CustomPop extends PopupWindow {
}
