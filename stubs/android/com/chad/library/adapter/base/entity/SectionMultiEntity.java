// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): SectionMultiEntity, written from its callers.
package com.chad.library.adapter.base.entity;

/** A section item whose rows have several types. */
public abstract class SectionMultiEntity<T> extends SectionEntity<T> implements MultiItemEntity {

    public SectionMultiEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionMultiEntity(T t) {
        super(t);
    }
}
