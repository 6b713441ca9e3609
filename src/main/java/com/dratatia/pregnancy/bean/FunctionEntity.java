/*
 * A named group of function entries, holding FunctionsItem objects that share the home-page entry
 * fields.
 */
package com.dratatia.pregnancy.bean;

import java.util.List;

/**
 * 功能分组
 */
public class FunctionEntity {

    private String name;
    private List<FunctionsItem> functions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FunctionsItem> getFunctions() {
        return functions;
    }

    public void setFunctions(List<FunctionsItem> functions) {
        this.functions = functions;
    }
}
