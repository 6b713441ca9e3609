/*
 * Serializable hospital good-news payload holding a hospital name and a list of GoodNewsBean
 * entries shaped like the sample above.
 */
package com.dratatia.pregnancy.bean;

import java.io.Serializable;
import java.util.List;

public class NewGoodNewsBean implements Serializable {

    /**
     * hospitalName : 大医院
     * prosperityList : [{"content":"测试喜报内容1","contentTime":1540540665000,"createTime":1540540665000,"fbImgPath":"","hospitalId":201}]
     */

    private String hospitalName;
    /**
     * Null until set, so iterate only after a null check.
     */
    private List<GoodNewsBean> prosperityList;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public List<GoodNewsBean> getProsperityList() {
        return prosperityList;
    }

    public void setProsperityList(List<GoodNewsBean> prosperityList) {
        this.prosperityList = prosperityList;
    }

}
