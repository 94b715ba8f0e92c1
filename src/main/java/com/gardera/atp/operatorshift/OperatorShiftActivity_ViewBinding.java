/*
 * Finds the toolbar, the leave list and the root layout by id and stores them in the matching
 * OperatorShiftActivity fields. unbind clears them again. Each lookup is required, so a layout
 * missing one of these ids fails at bind time.
 */
package com.gardera.atp.operatorshift;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class OperatorShiftActivity_ViewBinding implements Unbinder {
  private OperatorShiftActivity target;

  public OperatorShiftActivity_ViewBinding(OperatorShiftActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public OperatorShiftActivity_ViewBinding(OperatorShiftActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvOpLeaves = Utils.findRequiredViewAsType(source, R.id.rvOpLeaves, "field 'rvOpLeaves'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperatorShiftActivity target = this.target;
    // Unbinding a second time throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvOpLeaves = null;
    target.rootLayout = null;
  }
}
