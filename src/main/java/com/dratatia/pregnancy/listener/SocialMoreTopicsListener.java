/*
 * Invoked when the home screen asks for more topics; takes no arguments.
 */
package com.dratatia.pregnancy.listener;

/**
 * 首页-更多话题
 */
public interface SocialMoreTopicsListener {

    void getMore();
}
