/*
 * Knowledge article with a title, a list of title entities and a list of detail entries.
 */
package com.dratatia.pregnancy.bean;

import java.util.List;

/**
 * 知识
 */
public class KnowLedgeEntity {

    /**
     * All three fields start null; entities made by DataServer never have them set, so read them
     * only after a null check.
     */
    private String title;
    private List<KnowLedgeTitleEntity> content;
    private List<KnowLedgeDetail> detailList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<KnowLedgeTitleEntity> getContent() {
        return content;
    }

    public void setContent(List<KnowLedgeTitleEntity> content) {
        this.content = content;
    }

    public List<KnowLedgeDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<KnowLedgeDetail> detailList) {
        this.detailList = detailList;
    }

}
