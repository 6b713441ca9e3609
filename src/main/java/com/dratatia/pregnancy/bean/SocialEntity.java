/*
 * A social post that carries only an id, exposed through a read-only getter.
 */
package com.dratatia.pregnancy.bean;

/**
 * 圈子帖子
 */
public class SocialEntity {

    private Long id;

    public Long getId() {
        return id;
    }
}
