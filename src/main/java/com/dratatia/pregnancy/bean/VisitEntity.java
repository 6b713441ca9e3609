/*
 * A visit record made of content, title, date-time, hospital name and phase, all strings. This
 * class has setters but no getters for them.
 */
package com.dratatia.pregnancy.bean;

/**
 * 就诊记录
 */
public class VisitEntity {

    private String content;
    private String title;
    private String dateTime;
    private String hospitalName;
    private String phase;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }
}
