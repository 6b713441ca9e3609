/*
 * List item for grouped multi-type lists: one constructor wraps content together with a view type,
 * and the other builds a section header with optional more text.
 */
package com.dratatia.pregnancy.adapter;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * 分组列表项：内容加类型，或带"更多"文字的分组头
 */
public class SectionNormalMultipleEntity extends SectionMultiEntity<Object> {

    private int itemType;
    private boolean isMore;
    private String moreText;

    public SectionNormalMultipleEntity(Object content, int itemType) {
        super(content);
        this.itemType = itemType;
    }

    /**
     * Header entries keep itemType 0, since only the content constructor sets it.
     */
    public SectionNormalMultipleEntity(boolean isHeader, String header, boolean isMore, String moreText) {
        super(isHeader, header);
        this.isMore = isMore;
        this.moreText = moreText;
    }

    public Object getContent() {
        return t;
    }

    public void setContent(Object content) {
        t = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
