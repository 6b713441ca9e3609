/*
 * Binds WarningActivity's views and its two click handlers through DebouncingOnClickListener: the
 * detail button calls gotoDetail and the close view calls closeWindow. The clicked views are kept
 * in fields so unbind can detach their listeners as well as null the activity's fields.
 */
package com.dratatia.pregnancy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratatia.pregnancy.R;

public class WarningActivity_ViewBinding implements Unbinder {
  private WarningActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View checkMsgBtnView;

  private View closeView;

  public WarningActivity_ViewBinding(WarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarningActivity_ViewBinding(final WarningActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.warning_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.warning_content, "field 'content'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'll'", LinearLayout.class);
    View view;
    // One lookup serves both the textView field and the gotoDetail click.
    view = Utils.findRequiredView(source, R.id.tv_check_msg_btn, "field 'textView' and method 'gotoDetail'");
    target.textView = Utils.castView(view, R.id.tv_check_msg_btn, "field 'textView'", TextView.class);
    checkMsgBtnView = view;
    // The debouncing listener passes clicks to doClick and suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_close, "method 'closeWindow'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeWindow();
      }
    });
  }

  @Override
  public void unbind() {
    WarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.ll = null;
    target.textView = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    checkMsgBtnView.setOnClickListener(null);
    checkMsgBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
