/*
 * Wraps a list of FunctionEntity entries, which stays null until set.
 */
package com.dratatia.pregnancy.bean;

import java.util.List;

public class FunctionListDaoNew {

    private List<FunctionEntity> functionListEntities;

    public List<FunctionEntity> getFunctionListEntities() {
        return functionListEntities;
    }

    public void setFunctionListEntities(List<FunctionEntity> functionListEntities) {
        this.functionListEntities = functionListEntities;
    }

}
