/*
 * Binds the movement screen's views to the activity's fields, wires the search button to the
 * activity's search method, and releases both on unbind. The one-argument constructor looks views
 * up from the window's decor view, so it works only after the activity has set its content view.
 * Each lookup is required, so a layout missing any of these ids throws during binding instead of
 * leaving a field null.
 */
package com.gardera.atp.stationary.movement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class StationaryMovementActivity_ViewBinding implements Unbinder {
  private StationaryMovementActivity target;

  /**
   * Kept apart from target.mSearch so that unbind can still detach the click listener after the
   * activity's fields are nulled.
   */
  private View viewSearch;

  public StationaryMovementActivity_ViewBinding(StationaryMovementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationaryMovementActivity_ViewBinding(final StationaryMovementActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar2 = Utils.findRequiredView(source, R.id.progressBar2, "field 'mProgressBar2'");
    target.mLocations = Utils.findRequiredViewAsType(source, R.id.locations, "field 'mLocations'", AppCompatSpinner.class);
    target.mItems = Utils.findRequiredViewAsType(source, R.id.items, "field 'mItems'", AppCompatSpinner.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", AppCompatSpinner.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // click wiring; the description names both uses so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'search'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", AppCompatButton.class);
    viewSearch = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a fast double tap
    // starts one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search();
      }
    });
    target.mDrawerView = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'mDrawerView'", LinearLayout.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.details, "field 'mDetails'", TableLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    target.mCircleContainer = Utils.findRequiredViewAsType(source, R.id.circle_container, "field 'mCircleContainer'", FrameLayout.class);
    target.mDivisionContainer = Utils.findRequiredViewAsType(source, R.id.division_container, "field 'mDivisionContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StationaryMovementActivity target = this.target;
    // A second unbind fails here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mProgressBar = null;
    target.mProgressBar2 = null;
    target.mLocations = null;
    target.mItems = null;
    target.mStatus = null;
    target.mSearch = null;
    target.mDrawerView = null;
    target.mDetails = null;
    target.mRecyclerView = null;
    target.mCircleContainer = null;
    target.mDivisionContainer = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
