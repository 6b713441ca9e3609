/*
 * Base for events, holding package-private message and data strings.
 */
package com.dratatia.pregnancy.notification;

public class BaseEvent {
    String msg;
    String data;
}
