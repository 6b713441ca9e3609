package com.dratatia.pregnancy.bean;

/**
 * 用户详情
 */
public class UserDetailDao {
}
