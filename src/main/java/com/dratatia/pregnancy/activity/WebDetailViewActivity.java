package com.dratatia.pregnancy.activity;

/**
 * 帖子详情网页
 */
public class WebDetailViewActivity extends WebCommonActivity {
}
