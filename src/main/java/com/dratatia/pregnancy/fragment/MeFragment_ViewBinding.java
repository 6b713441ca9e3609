/*
 * Connects MeFragment's sixteen view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each id in the source view and assigns it with a type check; it
 * fails when a view is missing or has another type. unbind nulls the same fields and may succeed
 * only once per binding.
 */
package com.dratatia.pregnancy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.view.headview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it, which is how a second unbind is detected.
     */
    private MeFragment target;

    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        // Each id, field and type here must match the @BindView declarations in MeFragment; the
        // quoted field name only appears in the error message when the lookup fails.
        target.panelUserInfo = Utils.findRequiredViewAsType(source, R.id.personal_rl, "field 'panelUserInfo'", RelativeLayout.class);
        target.mPersonalInfo = Utils.findRequiredViewAsType(source, R.id.person_info, "field 'mPersonalInfo'", TextView.class);
        target.mPeiouInfo = Utils.findRequiredViewAsType(source, R.id.peiou_info, "field 'mPeiouInfo'", TextView.class);
        target.firstDiagnose = Utils.findRequiredViewAsType(source, R.id.first_diagnose, "field 'firstDiagnose'", TextView.class);
        target.rlRzgl = Utils.findRequiredViewAsType(source, R.id.rl_rzgl, "field 'rlRzgl'", LinearLayout.class);
        target.rlZlxx = Utils.findRequiredViewAsType(source, R.id.rl_zlxx, "field 'rlZlxx'", LinearLayout.class);
        target.xtsz = Utils.findRequiredViewAsType(source, R.id.rl_xtsz, "field 'xtsz'", LinearLayout.class);
        target.xjzy = Utils.findRequiredViewAsType(source, R.id.rl_xjzy, "field 'xjzy'", LinearLayout.class);
        target.jqrj = Utils.findRequiredViewAsType(source, R.id.rl_jqrj, "field 'jqrj'", LinearLayout.class);
        target.ycqrj = Utils.findRequiredViewAsType(source, R.id.rl_ycqrj, "field 'ycqrj'", LinearLayout.class);
        target.rmrj = Utils.findRequiredViewAsType(source, R.id.rl_rmrj, "field 'rmrj'", LinearLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNickName'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'tvProfession'",  TextView.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivUserHead'", CircleImageView.class);
        target.logout = Utils.findRequiredViewAsType(source, R.id.bt_logout_submit, "field 'logout'", TextView.class);
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above instead of
        // nulling the fields twice.
        this.target = null;

        target.panelUserInfo = null;
        target.mPersonalInfo = null;
        target.mPeiouInfo = null;
        target.firstDiagnose = null;
        target.rlRzgl = null;
        target.rlZlxx = null;
        target.xtsz = null;
        target.xjzy = null;
        target.jqrj = null;
        target.ycqrj = null;
        target.rmrj = null;
        target.tvNickName = null;
        target.tvGender = null;
        target.tvProfession = null;
        target.ivUserHead = null;
        target.logout = null;
    }
}
