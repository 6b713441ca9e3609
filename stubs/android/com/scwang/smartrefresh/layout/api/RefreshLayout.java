// Stand-in for SmartRefreshLayout 1.1 (not served by any registry): RefreshLayout, written from its callers.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to refresh and load-more listeners. */
public interface RefreshLayout {
}
