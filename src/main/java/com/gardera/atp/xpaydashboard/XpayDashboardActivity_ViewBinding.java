/*
 * Looks up the dashboard's toolbar and grid by id in the activity's decor view, and nulls them
 * again on unbind, which throws on a repeated call.
 */
package com.gardera.atp.xpaydashboard;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class XpayDashboardActivity_ViewBinding implements Unbinder {
  private XpayDashboardActivity target;

  public XpayDashboardActivity_ViewBinding(XpayDashboardActivity target) {
    // The activity's window must exist and its content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public XpayDashboardActivity_ViewBinding(XpayDashboardActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or holds a view of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
  }

  @Override
  public void unbind() {
    XpayDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
