/*
 * Connects FaultsActivity to its layout. It looks up each required view by id in the given root,
 * casts it into the matching activity field, and attaches click listeners that forward to actions.
 * The single-argument constructor uses the window's decor view as the root. The views that carry
 * listeners are also kept here so that unbind can detach them. unbind may run only once; it nulls
 * the activity's fields and clears each listener this class set.
 */
package com.gardera.atp.fault;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class FaultsActivity_ViewBinding implements Unbinder {
  private FaultsActivity target;

  private View fabView;
  private View fromDateView;
  private View toDateView;
  private View searchView;

  public FaultsActivity_ViewBinding(FaultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaultsActivity_ViewBinding(final FaultsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'actions'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // DebouncingOnClickListener forwards a click to doClick only while no other debounced click is
    // being handled, so rapid repeat taps do not run actions twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_date, "field 'fromDate' and method 'actions'");
    target.fromDate = Utils.castView(view, R.id.from_date, "field 'fromDate'", TextView.class);
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_date, "field 'toDate' and method 'actions'");
    target.toDate = Utils.castView(view, R.id.to_date, "field 'toDate'", TextView.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    // The search button has no field in the activity. It is looked up only to attach the click
    // listener, and it is kept in searchView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.search, "method 'actions'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaultsActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.fab = null;
    target.fromDate = null;
    target.toDate = null;
    target.mRoot = null;
    target.mRecyclerView = null;

    fabView.setOnClickListener(null);
    fabView = null;
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
