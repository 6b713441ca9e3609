// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): MultiItemEntity, written from its callers.
package com.chad.library.adapter.base.entity;

/** An item that names its row type. */
public interface MultiItemEntity {
    int getItemType();
}
