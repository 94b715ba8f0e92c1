/*
 * Finds, in a given root view, each view that InspectionListActivity marks with @BindView and
 * assigns it to the matching field; unbind sets those fields back to null. The view-only
 * constructor uses the window's decor view as the root, so the content view must already be set
 * when binding happens.
 */
package com.gardera.atp.inspection;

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

public class InspectionListActivity_ViewBinding implements Unbinder {
  private InspectionListActivity target;

  @UiThread
  public InspectionListActivity_ViewBinding(InspectionListActivity target) {
    // The decor view holds the whole layout inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionListActivity_ViewBinding(InspectionListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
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
    InspectionListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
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
