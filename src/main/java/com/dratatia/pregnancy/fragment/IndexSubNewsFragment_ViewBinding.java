/*
 * Fills the fragment's RecyclerView and SmartRefreshLayout fields from the inflated view by id,
 * and unbind sets them back to null.
 */
package com.dratatia.pregnancy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratatia.pregnancy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexSubNewsFragment_ViewBinding implements Unbinder {
  private IndexSubNewsFragment target;

  public IndexSubNewsFragment_ViewBinding(IndexSubNewsFragment target, View source) {
    this.target = target;

    // A missing view or one of another type makes this lookup throw, and the error names the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexSubNewsFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
