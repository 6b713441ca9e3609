/*
 * Serializable outpatient category with an id, a name and a status flag, set only through the
 * constructor and with no accessors.
 */
package com.dratatia.pregnancy.bean;

import java.io.Serializable;

/**
 * 门诊类别
 */
public class ReservationCategory implements Serializable {

    private String id;
    private String name;
    private boolean status;

    public ReservationCategory(String id, String name, boolean status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }
}
