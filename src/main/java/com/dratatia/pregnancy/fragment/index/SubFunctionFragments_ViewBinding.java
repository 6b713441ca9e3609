/*
 * Binds the recyclerView field of SubFunctionFragments to the rv_main_func view. ButterKnife's
 * required-view lookup fails if that view is absent or of another type. unbind clears the field
 * once and throws if it is called a second time.
 */
package com.dratatia.pregnancy.fragment.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratatia.pregnancy.R;

public class SubFunctionFragments_ViewBinding implements Unbinder {
  private SubFunctionFragments target;

  public SubFunctionFragments_ViewBinding(SubFunctionFragments target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_func, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubFunctionFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
