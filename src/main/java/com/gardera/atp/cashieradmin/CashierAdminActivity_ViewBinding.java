/*
 * Binds seven views from the activity's layout onto its fields, and clears those fields again
 * later. The one-argument constructor passes the window's decor view as the search root to the
 * two-argument constructor. That constructor looks up each id and casts the view to the field's
 * type. unbind clears the same seven fields and may be called only once per binding.
 */
package com.gardera.atp.cashieradmin;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class CashierAdminActivity_ViewBinding implements Unbinder {
  private CashierAdminActivity target;

  public CashierAdminActivity_ViewBinding(CashierAdminActivity target) {
    // The decor view only contains the layout once the activity has set its content, so construct
    // the binding after that.
    this(target, target.getWindow().getDecorView());
  }

  public CashierAdminActivity_ViewBinding(CashierAdminActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // text appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", AppCompatButton.class);
    target.fromDate = Utils.findRequiredViewAsType(source, R.id.ticketing_from_date, "field 'fromDate'", TextView.class);
    target.toDate = Utils.findRequiredViewAsType(source, R.id.ticketing_to_date, "field 'toDate'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
  }

  @Override
  public void unbind() {
    CashierAdminActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearch = null;
    target.fromDate = null;
    target.toDate = null;
    target.mRoot = null;
    target.mRecyclerView = null;
    target.tv_filter = null;
  }
}
