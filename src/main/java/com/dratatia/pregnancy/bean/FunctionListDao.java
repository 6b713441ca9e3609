/*
 * Holds a count, a list of FunctionItem entries and a list of NotificationDynamicBean entries,
 * each with its own getter and setter.
 */
package com.dratatia.pregnancy.bean;

import com.dratatia.pregnancy.bean.model.FunctionItem;

import java.util.List;

public class FunctionListDao {

    /**
     * count : 0
     * list : []
     */

    private Integer count;
    /**
     * Not among the keys named in the comment above; null until set.
     */
    private List<FunctionItem> functionListEntities;

    public List<FunctionItem> getFunctionListEntities() {
        return functionListEntities;
    }

    public void setFunctionListEntities(List<FunctionItem> functionListEntities) {
        this.functionListEntities = functionListEntities;
    }


    /**
     * Matches the list key from the comment above; null until setList is called.
     */
    private List<NotificationDynamicBean> list;

    public List<NotificationDynamicBean> getList() {
        return list;
    }

    public void setList(List<NotificationDynamicBean> list) {
        this.list = list;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
