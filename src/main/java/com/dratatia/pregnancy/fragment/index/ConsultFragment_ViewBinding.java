/*
 * ButterKnife binding for ConsultFragment. The constructor finds the two lists and the swipe
 * layout by id in the inflated view and stores them in the fragment's fields, failing if a view is
 * missing or has the wrong type. unbind nulls the fields.
 */
package com.dratatia.pregnancy.fragment.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratatia.pregnancy.R;

public class ConsultFragment_ViewBinding implements Unbinder {
  private ConsultFragment target;

  public ConsultFragment_ViewBinding(ConsultFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.gv_doctors, "field 'mRecycleView'", RecyclerView.class);
    target.mSearchRecycleView = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mSearchRecycleView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConsultFragment target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSearchRecycleView = null;
    target.mSwipeRefreshLayout = null;
  }
}
