/*
 * One page of doctor entries together with an int page count that defaults to 0 when absent.
 */
package com.dratatia.pregnancy.bean;

import java.util.List;

/**
 * 医生分页列表
 */
public class DoctorListDao {

    private List<DoctorEntity> list;
    private int pages;

    public List<DoctorEntity> getList() {
        return list;
    }

    public void setList(List<DoctorEntity> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
