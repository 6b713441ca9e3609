/*
 * Binds each doctor entry to one row of the list layout: name, hospital, price with a currency
 * sign, specialty line and head image. The image address passes through Utils.getAbsolutePath
 * before loading, and a default picture shows until it arrives.
 */
package com.dratatia.pregnancy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.DoctorEntity;
import com.dratatia.pregnancy.utils.Utils;

import java.util.List;

/**
 * 医生列表Adapter
 */
public class DoctorListAdapter extends BaseQuickAdapter<DoctorEntity, BaseViewHolder> {
    private Context context;

    public DoctorListAdapter(Context context, List<DoctorEntity> data) {
        super(R.layout.item_doctor_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        helper.setText(R.id.tv_doctor_name, item.getRealName());
        helper.setText(R.id.tv_hospital_name, item.getHospitalName());
        helper.setText(R.id.tv_price, "¥" + item.getDocPrice());
        helper.setText(R.id.tv_good_at, "擅长：" + item.getGoodProject());
        // Glide is bound to the context given at construction, not to the row view.
        Glide.with(context).load(Utils.getAbsolutePath(item.getImgUrl())).placeholder(R.mipmap.default_img)
                .into((ImageView) helper.getView(R.id.iv_doctor_head));
    }
}
