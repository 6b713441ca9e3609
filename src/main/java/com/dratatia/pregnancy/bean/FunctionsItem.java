package com.dratatia.pregnancy.bean;

import com.dratatia.pregnancy.bean.model.FunctionItem;

/**
 * 功能分组中的功能项，字段与首页功能入口相同
 */
public class FunctionsItem extends FunctionItem {
}
