/*
 * Static factory for placeholder list data, with a private constructor so it is never
 * instantiated.
 */
package com.dratatia.pregnancy.bean;

import java.util.ArrayList;
import java.util.List;

public class DataServer {

    private static final String HTTPS_AVATARS1_GITHUBUSERCONTENT_COM_LINK = "https://avatars.example/u/0000000?v=3&s=460";
    private static final String CYM_CHAD = "SampleUser";

    private DataServer() {
    }

    /**
     * Returns lenght freshly created, unfilled entities, for example three for an argument of 3;
     * zero or a negative value gives an empty list.
     */
    public static List<KnowLedgeEntity> getSampleData(int lenght) {
        List<KnowLedgeEntity> list = new ArrayList<>();
        KnowLedgeEntity knowLedgeEntity;
        for (int i = 0; i < lenght; i++) {
            knowLedgeEntity = new KnowLedgeEntity();
            list.add(knowLedgeEntity);
        }
        return list;
    }

    public static List<MultipleItem> getMultipleItemData(List<String> list) {
        List<MultipleItem> listData = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
        }
        return listData;
    }

    /**
     * Builds five KNOWLEDGE items with span size 1, all sharing one KnowLedgeEntity instance, so
     * changing it affects every item.
     */
    public static List<MultipleItem> getData() {
        List<MultipleItem> multipleItemList = new ArrayList<>();
        KnowLedgeEntity knowLedgeEntity = new KnowLedgeEntity();
        for (int i = 0; i < 5; i++) {
            multipleItemList.add(new MultipleItem(MultipleItem.KNOWLEDGE, MultipleItem.IMG_SPAN_SIZE, knowLedgeEntity));
        }
        return multipleItemList;
    }
}
