/*
 * Reservation options that start with default values. The constructor adds two clinic categories
 * and two departments. The setters replace either list wholesale, and the getters return the
 * stored list itself, so changes made by a caller show up in this object.
 */
package com.dratatia.pregnancy.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OutReservationInfo implements Serializable {
    /**
     * name : 普通
     * status : 1
     */

    private List<ReservationCategory> clincList = new ArrayList<>();
    /**
     * Built in the constructor, unlike clincList, which is initialised where it is declared.
     */
    private List<ReservationDepartment> unitList;

    public OutReservationInfo() {
        // Adds the categories in order, with ids "0" and "1"; the third argument is false for the
        // first and true for the second.
        ReservationCategory oneClinc = new ReservationCategory("0", "普通", false);
        ReservationCategory twoClinc = new ReservationCategory("1", "专家", true);
        clincList.add(oneClinc);
        clincList.add(twoClinc);
        unitList = new ArrayList<>();
        // Adds the departments in order, with ids "0" and "1".
        ReservationDepartment oneDepartment = new ReservationDepartment("0", "男科");
        ReservationDepartment twoDepartment = new ReservationDepartment("1", "男科");
        unitList.add(oneDepartment);
        unitList.add(twoDepartment);
    }

    public List<ReservationCategory> getClincList() {
        return clincList;
    }

    public void setClincList(List<ReservationCategory> clincList) {
        this.clincList = clincList;
    }

    public List<ReservationDepartment> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<ReservationDepartment> unitList) {
        this.unitList = unitList;
    }
}
