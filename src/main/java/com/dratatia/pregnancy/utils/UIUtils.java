/*
 * Reads the context's display metrics to give the screen size in pixels and to turn dp into
 * pixels.
 */
package com.dratatia.pregnancy.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class UIUtils {

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int convertDpToPixel(float dp, Context context) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 is 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
