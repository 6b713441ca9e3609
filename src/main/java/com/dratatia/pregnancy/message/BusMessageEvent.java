/*
 * Event-bus message made of an int code and two untyped payloads, set once and with no accessors
 * in this class.
 */
package com.dratatia.pregnancy.message;

/**
 * EventBus 消息：code 加两个附带对象
 */
public class BusMessageEvent {

    private int code;
    private Object a;
    private Object b;

    public BusMessageEvent(int code, Object a, Object b) {
        this.code = code;
        this.a = a;
        this.b = b;
    }
}
