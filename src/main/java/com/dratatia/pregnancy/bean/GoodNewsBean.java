package com.dratatia.pregnancy.bean;

import java.io.Serializable;

/**
 * 喜报内容
 */
public class GoodNewsBean implements Serializable {
}
