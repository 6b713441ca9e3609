/*
 * Wraps the list of banner entries for the home page; the list is null until set.
 */
package com.dratatia.pregnancy.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerDao {

    private List<BannerEntity> bannerEntities;

    public List<BannerEntity> getBannerEntities() {
        return bannerEntities;
    }

    public void setBannerEntities(List<BannerEntity> bannerEntities) {
        this.bannerEntities = bannerEntities;
    }
}
