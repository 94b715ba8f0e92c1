/*
 * Wires a StationaryActivity to its layout: each view is looked up by id in the source view, cast
 * to the field's type and stored in the activity, and clicks on the search button and both date
 * views are routed to the activity's actions method. Each lookup is required, so a missing id or a
 * wrong view type fails during construction. The three clickable views are also kept here so
 * unbind can detach their listeners after clearing the activity's fields. unbind works once, and a
 * second call throws.
 */
package com.gardera.atp.stationary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class StationaryActivity_ViewBinding implements Unbinder {
  private StationaryActivity target;

  private View searchView;

  private View fromDateView;

  private View toDateView;

  public StationaryActivity_ViewBinding(StationaryActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StationaryActivity_ViewBinding(final StationaryActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", AppCompatSpinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    // One lookup serves both the mSearch field and its click listener, and the raw view is kept in
    // searchView for unbind.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'actions'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", AppCompatButton.class);
    searchView = view;
    // All three listeners call the same actions method with the clicked view, so actions must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketing_from_date, "field 'fromDate' and method 'actions'");
    target.fromDate = Utils.castView(view, R.id.ticketing_from_date, "field 'fromDate'", TextView.class);
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketing_to_date, "field 'toDate' and method 'actions'");
    target.toDate = Utils.castView(view, R.id.ticketing_to_date, "field 'toDate'", TextView.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", EditText.class);
  }

  @Override
  public void unbind() {
    StationaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mProgressBar = null;
    target.mItemName = null;
    target.mRecyclerView = null;
    target.mSearch = null;
    target.fromDate = null;
    target.toDate = null;
    target.tv_filter = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields were nulled above.
    searchView.setOnClickListener(null);
    searchView = null;
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
  }
}
