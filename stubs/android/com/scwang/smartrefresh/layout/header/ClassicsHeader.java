// Stand-in for SmartRefreshLayout 1.1 (not served by any registry): ClassicsHeader, written from its callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

/** The refresh header view handed to SmartRefreshLayout. */
public class ClassicsHeader extends View {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
