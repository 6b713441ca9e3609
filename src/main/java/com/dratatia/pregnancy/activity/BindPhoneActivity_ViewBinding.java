/*
 * Connects BindPhoneActivity's annotated fields and click handlers to its layout. The one-argument
 * constructor looks views up in the activity's decor view, and each view is found by id and cast
 * to its field type. A lookup throws, naming the field, if the id is missing or the type does not
 * match. The bind button, the code text and the close image get debounced listeners that call
 * clickRegister, clickVerifyCode and closePage. unbind clears the activity's view fields and those
 * three listeners, and throws IllegalStateException on a second call.
 */
package com.dratatia.pregnancy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratatia.pregnancy.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The three clickable views are kept only so unbind can remove the listeners set on them.
   */
  private View bindPhoneBtnView;
  private View requestCodeView;
  private View closeImgView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_bind_btn, "field 'bindPhoneBtn' and method 'clickRegister'");
    target.bindPhoneBtn = Utils.castView(view, R.id.tv_bind_btn, "field 'bindPhoneBtn'", TextView.class);
    bindPhoneBtnView = view;
    // The debounced listener ignores a click that arrives right after another, so a double tap
    // sends one bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_code, "field 'tvCode' and method 'clickVerifyCode'");
    target.tvCode = Utils.castView(view, R.id.tv_request_code, "field 'tvCode'", TextView.class);
    requestCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVerifyCode();
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'closePage'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhoneBtn = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etVerifyCode = null;
    target.closeImg = null;

    bindPhoneBtnView.setOnClickListener(null);
    bindPhoneBtnView = null;
    requestCodeView.setOnClickListener(null);
    requestCodeView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
