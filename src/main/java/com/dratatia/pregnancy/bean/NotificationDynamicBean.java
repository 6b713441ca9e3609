/*
 * Serializable holder for one notification or activity item, so it can travel as a single intent
 * or bundle extra. It carries an id, title, content, type and creation time.
 */
package com.dratatia.pregnancy.bean;

import java.io.Serializable;

/**
 * 通知/动态
 */
public class NotificationDynamicBean implements Serializable {

    private Long id;
    private String title;
    private String content;
    /**
     * Type is free text; no values are checked here.
     */
    private String type;
    /**
     * Creation time stays as the received text.
     */
    private String createTime;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
