/*
 * Serializable department holding an id and a name fixed at construction.
 */
package com.dratatia.pregnancy.bean;

import java.io.Serializable;

/**
 * 门诊科室
 */
public class ReservationDepartment implements Serializable {

    private String id;
    private String name;

    public ReservationDepartment(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
