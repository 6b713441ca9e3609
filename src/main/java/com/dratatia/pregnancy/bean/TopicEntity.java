package com.dratatia.pregnancy.bean;

/**
 * 话题
 */
public class TopicEntity {
}
