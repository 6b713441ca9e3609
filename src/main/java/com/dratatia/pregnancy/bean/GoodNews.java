package com.dratatia.pregnancy.bean;

/**
 * 喜报
 */
public class GoodNews {
}
