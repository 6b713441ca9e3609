/*
 * Plain data holder for one article, with an id, title, summary text, picture path, link, read
 * count and a store field, each read and written through a paired getter and setter.
 */
package com.dratatia.pregnancy.bean;

/**
 * 文章
 */
public class ArticleEntity {

    /**
     * A boxed Long, so an absent id stays null rather than 0.
     */
    private Long id;
    private String title;
    private String info;
    private String picPath;
    private String hrefUrl;
    /**
     * Kept as text, not as a number.
     */
    private String readNumber;
    private String store;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public String getReadNumber() {
        return readNumber;
    }

    public void setReadNumber(String readNumber) {
        this.readNumber = readNumber;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }
}
