/*
 * Serializable doctor summary with price, ids, hospital, name, image, review figures and consult
 * and reply counts. Counts and star rating are primitive ints that default to 0, while ids, price
 * and review number are reference types that default to null.
 */
package com.dratatia.pregnancy.bean;

import java.io.Serializable;

public class DoctorEntity implements Serializable {

    /**
     * consultCount : 10
     * consultation : 1
     * docPrice : 30
     * doctorId : 27
     * doctorRole : null
     * goodProject : 1231231
     * hospitalId : 31
     * reviewNum : 4
     * reviewStar : 5
     */

    private int consultCount;
    /**
     * Primitive, so an absent value reads as 0 rather than null.
     */
    private int consultation;
    /**
     * Price as text; parse before doing arithmetic.
     */
    private String docPrice;
    /**
     * The doctor id is a String while hospitalId is a Long, so the two need different comparisons.
     */
    private String doctorId;
    private String doctorRole;
    private String goodProject;
    /**
     * Boxed, so null is possible and unboxing must be guarded.
     */
    private Long hospitalId;
    private String hospitalName;
    private String imgUrl;
    private String realName;
    /**
     * Review number is text, unlike reviewStar, which is an int.
     */
    private String reviewNum;
    /**
     * Brief text about the doctor.
     */
    private String brif;
    /**
     * Star rating as an int, 0 when unset.
     */
    private int reviewStar;
    /**
     * Primitive reply count, 0 when unset.
     */
    private int replyCount;


    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getBrif() {
        return brif;
    }

    public void setBrif(String brif) {
        this.brif = brif;
    }

    public int getReviewStar() {
        return reviewStar;
    }

    public void setReviewStar(int reviewStar) {
        this.reviewStar = reviewStar;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getDoctorRole() {
        return doctorRole;
    }

    public void setDoctorRole(String doctorRole) {
        this.doctorRole = doctorRole;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDocPrice() {
        return docPrice;
    }

    public void setDocPrice(String docPrice) {
        this.docPrice = docPrice;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getGoodProject() {
        return goodProject;
    }

    public void setGoodProject(String goodProject) {
        this.goodProject = goodProject;
    }

    public int getConsultation() {
        return consultation;
    }

    public void setConsultation(int consultation) {
        this.consultation = consultation;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }
}
