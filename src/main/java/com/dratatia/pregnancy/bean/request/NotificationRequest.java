/*
 * Paged notification query for one unit code; the index and size are set once in the constructor
 * with no range checks.
 */
package com.dratatia.pregnancy.bean.request;

/**
 * 通知分页请求
 */
public class NotificationRequest {

    private String unitCode;
    private Integer pageIndex;
    private Integer pageSize;

    public NotificationRequest(String unitCode, Integer pageIndex, Integer pageSize) {
        this.unitCode = unitCode;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
