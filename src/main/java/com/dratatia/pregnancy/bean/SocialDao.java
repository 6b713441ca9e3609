/*
 * Holds a list of social posts; the getter returns the stored list as is, which may be null.
 */
package com.dratatia.pregnancy.bean;

import java.util.List;

/**
 * 圈子帖子列表
 */
public class SocialDao {

    private List<SocialEntity> socialEntityList;

    public List<SocialEntity> getSocialEntityList() {
        return socialEntityList;
    }
}
