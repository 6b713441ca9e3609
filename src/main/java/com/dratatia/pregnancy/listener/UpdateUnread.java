/*
 * Receives the unread count as a string, or a signal to start downloading.
 */
package com.dratatia.pregnancy.listener;

/**
 * 未读数刷新与版本更新回调
 */
public interface UpdateUnread {

    void updateUnread(String count);

    void startDownload();
}
