/*
 * Binds the received-stationary screen's views into the activity's fields. The one-argument
 * constructor searches the window's decor view, so the content view must be set first, as onCreate
 * does before calling ButterKnife.bind. Every id is required and a missing one throws during
 * binding. unbind nulls each field, so no bound view may be used after it, and a second unbind
 * throws. No listeners are attached here; the activity wires its spinner and toolbar itself.
 */
package com.gardera.atp.stationary.recevied;

import android.view.View;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class StationaryReceivedActivity_ViewBinding implements Unbinder {
  private StationaryReceivedActivity target;

  public StationaryReceivedActivity_ViewBinding(StationaryReceivedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationaryReceivedActivity_ViewBinding(StationaryReceivedActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mStationary = Utils.findRequiredViewAsType(source, R.id.stationary, "field 'mStationary'", TableLayout.class);
    target.mNames = Utils.findRequiredViewAsType(source, R.id.names, "field 'mNames'", Spinner.class);
    // The same root view serves as the Snackbar anchor the activity looks up by id.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
  }

  @Override
  public void unbind() {
    StationaryReceivedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mProgressBar = null;
    target.mStationary = null;
    target.mNames = null;
    target.mRoot = null;
    target.mRecyclerView = null;
  }
}
