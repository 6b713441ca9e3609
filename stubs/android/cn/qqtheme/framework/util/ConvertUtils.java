// Stand-in for AndroidPicker (not served by any registry): ConvertUtils, written from its callers.
package cn.qqtheme.framework.util;

import android.content.Context;

/** Unit conversions. */
public class ConvertUtils {

    /** dp to px. */
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
