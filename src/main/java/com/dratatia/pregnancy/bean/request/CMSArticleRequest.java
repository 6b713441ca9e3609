/*
 * Paged article query. Page index and size, type, belong and sortFlag are fixed once in the
 * constructor and have no getters, so the object is write-once.
 */
package com.dratatia.pregnancy.bean.request;

/**
 * 文章分页请求
 */
public class CMSArticleRequest {

    private Integer pageIndex;
    private Integer pageSize;
    private Integer type;
    private String belong;
    private String sortFlag;

    public CMSArticleRequest(Integer pageIndex, Integer pageSize, Integer type, String belong, String sortFlag) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.type = type;
        this.belong = belong;
        this.sortFlag = sortFlag;
    }
}
