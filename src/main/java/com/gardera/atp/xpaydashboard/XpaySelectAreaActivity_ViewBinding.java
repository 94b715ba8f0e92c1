/*
 * Looks up the activity's views by resource id and stores each one into a field of the activity,
 * then clears those same fields on unbind. All lookups happen at construction and fail fast when a
 * required view is absent, so the activity's layout must already be set. unbind may be called once
 * only, and it drops the activity reference before nulling the fields.
 */
package com.gardera.atp.xpaydashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;

/**
 * Implements the Butter Knife Unbinder contract, so the caller keeps this object and later calls
 * unbind to release the view references.
 */
public class XpaySelectAreaActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private XpaySelectAreaActivity target;

  @UiThread
  public XpaySelectAreaActivity_ViewBinding(XpaySelectAreaActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. Calling this before the content view is set makes the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XpaySelectAreaActivity_ViewBinding(XpaySelectAreaActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change fails here rather than later with a
    // null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAreaSelection = Utils.findRequiredViewAsType(source, R.id.area_selection, "field 'mAreaSelection'", AppCompatSpinner.class);
    target.mCircleSelection = Utils.findRequiredViewAsType(source, R.id.circle_selection, "field 'mCircleSelection'", AppCompatSpinner.class);
    target.mDivisionSelection = Utils.findRequiredViewAsType(source, R.id.division_selection, "field 'mDivisionSelection'", AppCompatSpinner.class);
    target.mSubDivisionSelection = Utils.findRequiredViewAsType(source, R.id.sub_division_selection, "field 'mSubDivisionSelection'", AppCompatSpinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // These five containers are fetched without a type check and are stored as plain View
    // instances.
    target.mAreaContainer = Utils.findRequiredView(source, R.id.area_container, "field 'mAreaContainer'");
    target.mCircleContainer = Utils.findRequiredView(source, R.id.circle_container, "field 'mCircleContainer'");
    target.mDivisionContainer = Utils.findRequiredView(source, R.id.division_container, "field 'mDivisionContainer'");
    target.mSubDivisionContainer = Utils.findRequiredView(source, R.id.sub_division_container, "field 'mSubDivisionContainer'");
    target.mLocationsContainer = Utils.findRequiredView(source, R.id.locations_container, "field 'mLocationsContainer'");
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mFromMonth = Utils.findRequiredViewAsType(source, R.id.livMonth, "field 'mFromMonth'", ListItemView.class);
    target.btnMonthSearch = Utils.findRequiredViewAsType(source, R.id.btnMonthSearch, "field 'btnMonthSearch'", AppCompatButton.class);
    target.tv_total_receipts = Utils.findRequiredViewAsType(source, R.id.tv_total_receipts, "field 'tv_total_receipts'", TextView.class);
    target.tv_total_collections = Utils.findRequiredViewAsType(source, R.id.tv_total_collections, "field 'tv_total_collections'", TextView.class);
    target.tvLocationCount = Utils.findRequiredViewAsType(source, R.id.tvLocationCount, "field 'tvLocationCount'", TextView.class);
    target.collectionContainer = Utils.findRequiredViewAsType(source, R.id.collectionContainer, "field 'collectionContainer'", LinearLayout.class);
    target.llreceipts = Utils.findRequiredViewAsType(source, R.id.llreceipts, "field 'llreceipts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XpaySelectAreaActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the local copy still reaches every field
    // below.
    this.target = null;

    // The nulling list mirrors the constructor's lookups one for one, so a new binding needs a
    // line in both places.
    target.mToolbar = null;
    target.mAreaSelection = null;
    target.mCircleSelection = null;
    target.mDivisionSelection = null;
    target.mSubDivisionSelection = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mAreaContainer = null;
    target.mCircleContainer = null;
    target.mDivisionContainer = null;
    target.mSubDivisionContainer = null;
    target.mLocationsContainer = null;
    target.mRoot = null;
    target.mFromMonth = null;
    target.btnMonthSearch = null;
    target.tv_total_receipts = null;
    target.tv_total_collections = null;
    target.tvLocationCount = null;
    target.collectionContainer = null;
    target.llreceipts = null;
  }
}
