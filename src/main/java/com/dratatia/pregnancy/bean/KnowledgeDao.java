/*
 * Holder for a single KnowLedgeEntity, null until the setter is called.
 */
package com.dratatia.pregnancy.bean;

public class KnowledgeDao {

    private KnowLedgeEntity mKnowLedgeEntity;

    public KnowLedgeEntity getmKnowLedgeEntity() {
        return mKnowLedgeEntity;
    }

    public void setmKnowLedgeEntity(KnowLedgeEntity mKnowLedgeEntity) {
        this.mKnowLedgeEntity = mKnowLedgeEntity;
    }
}
