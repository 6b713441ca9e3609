/*
 * Contract through which a host hands key events down to a fragment.
 */
package com.dratatia.pregnancy.fragment.web.base;

import android.view.KeyEvent;

/**
 * 用于处理Fragment中的按键事件
 *
 */
public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
