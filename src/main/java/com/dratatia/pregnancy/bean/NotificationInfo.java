/*
 * Serializable notification summary holding a total count and a list of NotificationDynamicBean
 * entries shaped like the sample above.
 */
package com.dratatia.pregnancy.bean;

import java.io.Serializable;
import java.util.List;

public class NotificationInfo implements Serializable {

    /**
     * list : [{"content":"","contentTime":1544407940000,"createTime":1544406997000,"noCheckCount":0,"type":4,"userId":4,"ntiLogId":0,"ntiLogLevel":0},{"content":"xxx回复您主题4","contentTime":1544407126000,"createTime":1544407126000,"noCheckCount":0,"title":"主题4","type":1,"userId":4,"ntiLogId":2,"ntiLogLevel":1},{"content":"xxx回复您测试\u2026\u2026\u2026","contentTime":1544308892000,"createTime":1544308892000,"noCheckCount":0,"title":"测试\u2026\u2026\u2026","type":1,"userId":4,"ntiLogId":1,"ntiLogLevel":1}]
     * count : 5
     */

    private Integer count;
    /**
     * Null until setList is called.
     */
    private List<NotificationDynamicBean> list;


    public List<NotificationDynamicBean> getList() {
        return list;
    }

    public void setList(List<NotificationDynamicBean> list) {
        this.list = list;
    }

    /**
     * Null only if setCount was never called, because the setter takes an int and so can never
     * store null.
     */
    public Integer getCount() {
        return count;
    }

    /**
     * Takes a primitive that is autoboxed into the Integer field.
     */
    public void setCount(int count) {
        this.count = count;
    }

}
