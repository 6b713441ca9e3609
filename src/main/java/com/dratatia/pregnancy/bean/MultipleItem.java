/*
 * Row model for the multi-type adapters. getItemType returns the itemType fixed at construction,
 * and the adapter uses it to pick the layout registered through addItemType. spanSize is stored
 * alongside it and can be changed later. Each constructor sets the type, the span and at most one
 * payload, so the other payload fields stay null. Readers must fetch the payload that matches the
 * type.
 */
package com.dratatia.pregnancy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MultipleItem implements MultiItemEntity {
    /**
     * 正常 banner
     */
    public static final int TOPBANNER = 0;
    /**
     * VIP服务
     */
    public static final int VIPSERVICE = 1;
    /**
     * 功能列表
     */
    public static final int FUNCTIONLIST = 2;
    /**
     * 知识列表
     */
    public static final int KNOWLEDGE = 5;
    /**
     * 社交圈标题
     */
    public static final int SOICAL_LABEL = 7;
    /**
     * 社交圈 信息 九宫格
     */
    public static final int SOICAL = 8;
    /**
     * 个人中心头
     */
    public static final int SERVICE_HEAD_VIEW = 9;
    /**
     * 课程列表
     */
    public static final int SERVICE_RECYCLER = 10;
    /**
     * 以喜报标题
     */
    public static final int USER_TOPIC = 9;

    /**
     * 喜报列表
     */
    public static final int USER_COURSE = 10;
    /**
     * 主题右分
     */
    public static final int TOPIC = 11;
    /**
     * 以喜报
     */
    public static final int GOODNEWS = 12;



    /**
     * 一行两个Item类型的标识
     */
    public static final int IMG_TEXT_SPAN_SIZE_MIN = 2;

    /**
     * 一行显示一个Item类型的标识
     */
    public static final int TEXT_SPAN_SIZE = 3;
    /**
     * 一行三个
     */
    public static final int IMG_TEXT_SPAN_SIZE = 4;
    /**
     * 一行四个 用于社交圈
     */
    public static final int IMG_SPAN_SIZE = 1;



    /**
     * Payload fields; a given instance normally has only the one its constructor filled, and the
     * others are null.
     */
    private KnowledgeDao mKnowledgeDao;
    private SocialDao mSocialDao;
    /**
     * No setter, so an item cannot change type after creation.
     */
    private int itemType;
    /**
     * Whatever the caller passed, for example 1 (IMG_SPAN_SIZE) for the KNOWLEDGE items DataServer
     * builds.
     */
    private int spanSize;
    private String content;
    private KnowLedgeEntity knowLedgeEntity;
    private BannerDao mBannerDao;
    private NotificationInfo notificationInfo;
    private FunctionListDao mFunctionListDao;
    private FunctionListDaoNew mFunctionListDaoNew;
    private SocialEntity socialEntity;
    private TopicEntity topicEntity;
    private UserDetailDao mUserDetailDao;
    private List<VisitEntity> visitEntities;


    /**
     * Item whose payload is plain text, read back through getContent.
     */
    public MultipleItem(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    /**
     * Passing a bare null as the third argument to any of these overloads will not compile because
     * the call is ambiguous; cast it to the intended type.
     */
    public MultipleItem(int itemType, int spanSize, BannerDao mBannerDao) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mBannerDao = mBannerDao;
    }

    public MultipleItem(int itemType, int spanSize, KnowledgeDao mKnowledgeDao) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mKnowledgeDao = mKnowledgeDao;
    }

    /**
     * Stores a UserDetailDao.
     */
    public MultipleItem(int itemType, int spanSize, UserDetailDao mUserDetailDao) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mUserDetailDao = mUserDetailDao;
    }

    public MultipleItem(int itemType, int spanSize, FunctionListDaoNew mFunctionListDaoNew) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mFunctionListDaoNew = mFunctionListDaoNew;
    }

    /**
     * Null unless the FunctionListDao constructor or the setter supplied one.
     */
    public FunctionListDao getmFunctionListDao() {
        return mFunctionListDao;
    }

    public void setmFunctionListDao(FunctionListDao mFunctionListDao) {
        this.mFunctionListDao = mFunctionListDao;
    }

    public MultipleItem(int itemType, int spanSize, FunctionListDao mFunctionListDao) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mFunctionListDao = mFunctionListDao;
    }

    /**
     * Notification payload, read back through getNotificationInfo.
     */
    public MultipleItem(int itemType, int spanSize, NotificationInfo notificationInfo) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.notificationInfo = notificationInfo;
    }

    public FunctionListDaoNew getmFunctionListDaoNew() {

        return mFunctionListDaoNew;
    }

    public void setmFunctionListDaoNew(FunctionListDaoNew mFunctionListDaoNew) {
        this.mFunctionListDaoNew = mFunctionListDaoNew;
    }

    public NotificationInfo getNotificationInfo() {

        return notificationInfo;
    }

    public void setNotificationInfo(NotificationInfo notificationInfo) {
        this.notificationInfo = notificationInfo;
    }

    public MultipleItem(int itemType, int spanSize, SocialDao mSocialDao) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mSocialDao = mSocialDao;
    }

    public MultipleItem(int itemType, int spanSize, KnowLedgeEntity knowLedgeEntity) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.knowLedgeEntity = knowLedgeEntity;
    }

    /**
     * Sets type and span only, leaving every payload null.
     */
    public MultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * Returned exactly as stored; no check keeps it within any range.
     */
    public int getSpanSize() {
        return spanSize;
    }

    public BannerDao getmBannerDao() {
        return mBannerDao;
    }

    public void setmBannerDao(BannerDao mBannerDao) {
        this.mBannerDao = mBannerDao;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The adapter's layout lookup depends on this value; for example VipAdapter maps 1
     * (VIPSERVICE) to item_vip_layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Null unless the KnowledgeDao constructor or setter was used.
     */
    public KnowledgeDao getmKnowledgeDao() {
        return mKnowledgeDao;
    }

    public void setmKnowledgeDao(KnowledgeDao mKnowledgeDao) {
        this.mKnowledgeDao = mKnowledgeDao;
    }

    /**
     * Null unless the SocialDao constructor or setter was used.
     */
    public SocialDao getmSocialDao() {
        return mSocialDao;
    }

    public void setmSocialDao(SocialDao mSocialDao) {
        this.mSocialDao = mSocialDao;
    }
}
