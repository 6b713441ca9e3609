/*
 * Finds the required RecyclerView for VisitDoctorActivity and nulls it on unbind. Unbinding twice
 * throws IllegalStateException.
 */
package com.dratatia.pregnancy.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratatia.pregnancy.R;

public class VisitDoctorActivity_ViewBinding implements Unbinder {
  private VisitDoctorActivity target;

  public VisitDoctorActivity_ViewBinding(VisitDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitDoctorActivity_ViewBinding(VisitDoctorActivity target, View source) {
    this.target = target;

    target.visitRv = Utils.findRequiredViewAsType(source, R.id.visit_recycle, "field 'visitRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisitDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitRv = null;
  }
}
