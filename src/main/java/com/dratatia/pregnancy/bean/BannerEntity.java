/*
 * One banner: the picture path, a target URL and a title, each a plain string field with a getter
 * and setter.
 */
package com.dratatia.pregnancy.bean;

/**
 * 轮播图
 */
public class BannerEntity {

    private String path;
    private String url;
    private String title;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
