/*
 * Binds the five profile rows of UserInforActivity by view id and clears them on unbind. Binding
 * fails at once if any id is missing or has the wrong type.
 */
package com.dratatia.pregnancy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.widget.PreferenceRightDetailView;

public class UserInforActivity_ViewBinding implements Unbinder {
  private UserInforActivity target;

  public UserInforActivity_ViewBinding(UserInforActivity target) {
    // For an activity, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserInforActivity_ViewBinding(UserInforActivity target, View source) {
    this.target = target;

    target.tvUserImg = Utils.findRequiredViewAsType(source, R.id.tv_user_img, "field 'tvUserImg'", PreferenceRightDetailView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", PreferenceRightDetailView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", PreferenceRightDetailView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", PreferenceRightDetailView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", PreferenceRightDetailView.class);
  }

  @Override
  public void unbind() {
    UserInforActivity target = this.target;
    // Unbinding a second time is an error, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserImg = null;
    target.tvNickName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvSign = null;
  }
}
