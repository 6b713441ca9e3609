/*
 * Column query built once from a unit code and a doctor flag.
 */
package com.dratatia.pregnancy.bean.request;

/**
 * 栏目请求
 */
public class CMSRequest {

    private String unitCode;
    private Boolean doctorFlag;

    public CMSRequest(String unitCode, Boolean doctorFlag) {
        this.unitCode = unitCode;
        this.doctorFlag = doctorFlag;
    }
}
