/*
 * Plain data holder for one knowledge article: title, summary, last-modified date, read count,
 * picture path and link, all kept as strings with paired getters and setters.
 */
package com.dratatia.pregnancy.bean;

/**
 * 知识文章
 */
public class KnowLedgeDetail {

    private String title;
    private String info;
    /**
     * The date is stored as the received text; nothing here parses it.
     */
    private String modifyDate;
    /**
     * The read count is text too, so no numeric range applies.
     */
    private String readNumber;
    private String picPath;
    private String hrefUrl;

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

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getReadNumber() {
        return readNumber;
    }

    public void setReadNumber(String readNumber) {
        this.readNumber = readNumber;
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
}
