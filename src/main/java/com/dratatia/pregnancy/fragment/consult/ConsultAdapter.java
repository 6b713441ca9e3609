/*
 * Binds each consult record, a raw JSON object, to one row. The doctor fields come from converting
 * the whole object to DoctorConsultEntity, while the content and status are read straight from the
 * JSON.
 */
package com.dratatia.pregnancy.fragment.consult;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.DoctorConsultEntity;

import java.util.List;

/**
 * 问诊记录行：医生、医院科室、问诊内容、价格和状态
 */
public class ConsultAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public ConsultAdapter(List<JSONObject> data) {
        super(R.layout.item_consult, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        DoctorConsultEntity doctor = item.toJavaObject(DoctorConsultEntity.class);
        helper.setText(R.id.tv_doctor, doctor.getUserName());
        helper.setText(R.id.tv_hospital, doctor.getUnitName() + " " + doctor.getClinic());
        helper.setText(R.id.tv_price, "￥" + doctor.getPrice());
        helper.setText(R.id.tv_content, item.getString("content"));
        // With fastjson, getIntValue reads a missing status as 0, so such a record shows as
        // awaiting reply.
        helper.setText(R.id.tv_status, getStatusText(item.getIntValue("status")));
    }

    /**
     * Maps status codes to labels: -1 is unpaid, 0 is awaiting reply, 1 and 2 are replied, 3 and 4
     * are returned, and any other value shows as other.
     */
    private static String getStatusText(int status) {
        switch (status) {
            case -1:
                return "未支付";
            case 0:
                return "待回复";
            case 1:
            case 2:
                return "已回复";
            case 3:
            case 4:
                return "已退回";
            default:
                return "其他";
        }
    }
}
