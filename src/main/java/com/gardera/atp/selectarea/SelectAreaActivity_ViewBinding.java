/*
 * Finds the SelectAreaActivity views by id and assigns them to its fields. These include the
 * toolbar, four selection spinners with their containers, the location list with its container and
 * progress bar, the root layout, the month picker and search button, and the total and count
 * labels. unbind sets every field back to null. Each lookup is required, so the activity fails as
 * soon as binding runs if its layout lacks any of these ids. The activity's other code reads these
 * fields only between binding and unbinding.
 */
package com.gardera.atp.selectarea;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;

public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    // This constructor uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the given class, so a layout widget of another type
    // fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAreaSelection = Utils.findRequiredViewAsType(source, R.id.area_selection, "field 'mAreaSelection'", AppCompatSpinner.class);
    target.mCircleSelection = Utils.findRequiredViewAsType(source, R.id.circle_selection, "field 'mCircleSelection'", AppCompatSpinner.class);
    target.mDivisionSelection = Utils.findRequiredViewAsType(source, R.id.division_selection, "field 'mDivisionSelection'", AppCompatSpinner.class);
    target.mSubDivisionSelection = Utils.findRequiredViewAsType(source, R.id.sub_division_selection, "field 'mSubDivisionSelection'", AppCompatSpinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // The five containers are bound as plain View, so any widget type in the layout fits them.
    target.mAreaContainer = Utils.findRequiredView(source, R.id.area_container, "field 'mAreaContainer'");
    target.mCircleContainer = Utils.findRequiredView(source, R.id.circle_container, "field 'mCircleContainer'");
    target.mDivisionContainer = Utils.findRequiredView(source, R.id.division_container, "field 'mDivisionContainer'");
    target.mSubDivisionContainer = Utils.findRequiredView(source, R.id.sub_division_container, "field 'mSubDivisionContainer'");
    target.mLocationsContainer = Utils.findRequiredView(source, R.id.locations_container, "field 'mLocationsContainer'");
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    // mFromMonth is bound from the livMonth id; the field name and the id differ.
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
    SelectAreaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, including the root layout
    // and the list.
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
