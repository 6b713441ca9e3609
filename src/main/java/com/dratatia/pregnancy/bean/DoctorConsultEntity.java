/*
 * Serializable record of a doctor available for consultation, holding identity, hospital unit,
 * clinic, price, review and consult counts, head image path, title, skills, brief text and
 * practitioner number. Every field uses a boxed or String type, so an unset value reads as null
 * rather than zero.
 */
package com.dratatia.pregnancy.bean;

import java.io.Serializable;

public class DoctorConsultEntity implements Serializable{
    /**
     * userId : 3
     * userName : 医生3
     * price : 91
     * unitId : 1
     * unitName : 医院一
     * clinic : 外科
     * goodAt : 外科
     * reviewNum : 5
     * consultNumber : 15
     */

    private Long userId;
    /**
     * Display name of the doctor; the sample in the comment above shows a value like that.
     */
    private String userName;
    /**
     * Held as a String, so any arithmetic or comparison on the price needs parsing first.
     */
    private String price;
    /**
     * Boxed Long, so null when the unit is absent.
     */
    private Long unitId;
    private String unitName;
    private String clinic;
    private String goodAt;
    /**
     * Boxed counts such as this one unboxing into an int throw NullPointerException when the value
     * was never set.
     */
    private Integer reviewNum;
    private Integer consultNumber;
    private String headPath;
    private String technicalPost;
    private String skilledIn;
    /**
     * Boxed like the other counts, so callers must check for null before unboxing.
     */
    private Integer consultReplyNumber;

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * Plain field declared after its accessors; it behaves like the others.
     */
    private String brief;

    public String getPractitionerNumber() {
        return practitionerNumber;
    }

    public void setPractitionerNumber(String practitionerNumber) {
        this.practitionerNumber = practitionerNumber;
    }

    /**
     * Stored as text, so any leading zeros survive.
     */
    private String practitionerNumber;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getClinic() {
        return clinic;
    }

    public void setClinic(String clinic) {
        this.clinic = clinic;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public Integer getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(Integer reviewNum) {
        this.reviewNum = reviewNum;
    }

    public Integer getConsultNumber() {
        return consultNumber;
    }

    public void setConsultNumber(Integer consultNumber) {
        this.consultNumber = consultNumber;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getTechnicalPost() {
        return technicalPost;
    }

    public void setTechnicalPost(String technicalPost) {
        this.technicalPost = technicalPost;
    }

    public String getSkilledIn() {
        return skilledIn;
    }

    public void setSkilledIn(String skilledIn) {
        this.skilledIn = skilledIn;
    }

    public Integer getConsultReplyNumber() {
        return consultReplyNumber;
    }

    public void setConsultReplyNumber(Integer consultReplyNumber) {
        this.consultReplyNumber = consultReplyNumber;
    }


}
