/*
 * Binds ChangeUserListActivity's recyclerView field to the rv_users view, which the one-argument
 * constructor finds in the activity's decor view. unbind clears the field and target, so a second
 * call throws IllegalStateException.
 */
package com.dratatia.pregnancy.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratatia.pregnancy.R;

public class ChangeUserListActivity_ViewBinding implements Unbinder {
  private ChangeUserListActivity target;

  public ChangeUserListActivity_ViewBinding(ChangeUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserListActivity_ViewBinding(ChangeUserListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
