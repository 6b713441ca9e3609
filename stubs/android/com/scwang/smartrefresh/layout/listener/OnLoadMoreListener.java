// Stand-in for SmartRefreshLayout 1.1 (not served by any registry): OnLoadMoreListener, written from its callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the list reaches its bottom. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
