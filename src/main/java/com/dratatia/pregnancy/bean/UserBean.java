/*
 * Record of the logged-in user: id, token, phone, profile fields, hospital id and card numbers.
 * Each value sits in a plain field with a getter and setter, so a bean-based JSON library can
 * write it out and rebuild it. No setter checks or converts its value.
 */
package com.dratatia.pregnancy.bean;

/**
 * 登录用户，fastjson 序列化保存
 */
public class UserBean {

    private Long id;
    /**
     * Session token; the BaseApiRetrofit interceptor adds it as the "token" query parameter on
     * every request while the user manager reports a login.
     */
    private String token;
    private String phone;
    private String nickName;
    private String headImg;
    /**
     * Boxed so it can be null; JDUtils.getSexInfo turns 0 and 1 into text and anything else, null
     * included, into an empty string.
     */
    private Integer sex;
    private String userSign;
    /**
     * Kept as a string, with no date parsing or format check in this class.
     */
    private String birthDay;
    private Long hospitalId;
    private String visitCard;
    private String idNo;
    private String clinicNo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getVisitCard() {
        return visitCard;
    }

    public void setVisitCard(String visitCard) {
        this.visitCard = visitCard;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getClinicNo() {
        return clinicNo;
    }

    public void setClinicNo(String clinicNo) {
        this.clinicNo = clinicNo;
    }
}
