/*
 * An entry on the home screen: a display name, an icon path and the address the entry opens. All
 * three are plain strings with getters and setters and no validation.
 */
package com.dratatia.pregnancy.bean.model;

/**
 * 首页功能入口
 */
public class FunctionItem {

    private String name;
    private String iconPath;
    private String functionUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getFunctionUrl() {
        return functionUrl;
    }

    public void setFunctionUrl(String functionUrl) {
        this.functionUrl = functionUrl;
    }
}
