/*
 * Pairs a page title (name) with its address (setValue); both are plain strings read and written
 * through matching getters and setters, with no checks on the values.
 */
package com.dratatia.pregnancy.bean;

/**
 * H5 地址配置：name 为标题，setValue 为地址
 */
public class URLEntity {

    private String name;
    private String setValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSetValue() {
        return setValue;
    }

    public void setSetValue(String setValue) {
        this.setValue = setValue;
    }
}
