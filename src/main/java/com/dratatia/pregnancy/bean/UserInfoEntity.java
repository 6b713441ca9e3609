/*
 * User profile fields: name, sex, visit card, identity card, avatar path and clinic number. Each
 * is held in a field with a getter and setter, and no value is checked or converted on the way in
 * or out.
 */
package com.dratatia.pregnancy.bean;

/**
 * 用户资料
 */
public class UserInfoEntity {

    private String name;
    /**
     * Boxed Integer; passing a null to JDUtils.getSexInfo yields an empty string rather than an
     * exception.
     */
    private Integer sex;
    private String visitCard;
    private String identityCard;
    private String headPath;
    private String clinicNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getVisitCard() {
        return visitCard;
    }

    public void setVisitCard(String visitCard) {
        this.visitCard = visitCard;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getClinicNo() {
        return clinicNo;
    }

    public void setClinicNo(String clinicNo) {
        this.clinicNo = clinicNo;
    }
}
