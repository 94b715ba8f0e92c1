/*
 * Binds CashierActivity's seven screen views to its fields and releases them again. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView,
 * as ButterKnife.bind(this) does in onCreate. The two-argument form searches any root it is given.
 * Each lookup throws if the id is missing or has the wrong type.
 */
package com.gardera.atp.cashier;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target) {
    // The decor view spans the whole window, so the toolbar and content views are found in one
    // pass.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", AppCompatButton.class);
    target.fromDate = Utils.findRequiredViewAsType(source, R.id.ticketing_from_date, "field 'fromDate'", TextView.class);
    target.toDate = Utils.findRequiredViewAsType(source, R.id.ticketing_to_date, "field 'toDate'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws.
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
