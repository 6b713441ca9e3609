/*
 * One knowledge column with a name and a boxed Integer id, which stays null when absent.
 */
package com.dratatia.pregnancy.bean;

/**
 * 知识栏目
 */
public class KnowLedgeTitleEntity {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
