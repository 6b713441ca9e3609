/*
 * One page of results whose records stay an untyped JSON array for the caller to convert, plus a
 * boxed page count that is null when absent.
 */
package com.dratatia.pregnancy.bean;

import com.alibaba.fastjson.JSONArray;

/**
 * 分页结果
 */
public class SimplePageBean {

    private JSONArray records;
    private Integer pages;

    public JSONArray getRecords() {
        return records;
    }

    public void setRecords(JSONArray records) {
        this.records = records;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }
}
