/*
 * Profile update payload: nickname, photo, sex, birth date and identity number, all set together
 * in the constructor. Any of them may be null, since nothing is checked.
 */
package com.dratatia.pregnancy.bean.request;

/**
 * 修改用户资料请求
 */
public class UpdateUserInfoRequest {

    private String nickname;
    private String mainPhoto;
    private Integer sex;
    private String birthDate;
    private String identityNumber;

    public UpdateUserInfoRequest(String nickname, String mainPhoto, Integer sex, String birthDate, String identityNumber) {
        this.nickname = nickname;
        this.mainPhoto = mainPhoto;
        this.sex = sex;
        this.birthDate = birthDate;
        this.identityNumber = identityNumber;
    }
}
