/*
 * Finds each view that InspectionListAdapter.ViewHolder marks with @BindView inside one list cell
 * and assigns it to the holder's fields; unbind clears them again. The ViewHolder constructor
 * creates this binding through ButterKnife.bind(this, itemView), so the source is always that
 * cell's item view.
 */
package com.gardera.atp.inspection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class InspectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionListAdapter.ViewHolder target;

  @UiThread
  public InspectionListAdapter$ViewHolder_ViewBinding(InspectionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type in the cell layout makes this throw, naming the
    // field.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_inspected_by = Utils.findRequiredViewAsType(source, R.id.tv_inspected_by, "field 'tv_inspected_by'", AppCompatTextView.class);
    target.tv_inspected_on = Utils.findRequiredViewAsType(source, R.id.tv_inspected_on, "field 'tv_inspected_on'", TextView.class);
    target.tv_overall_rating = Utils.findRequiredViewAsType(source, R.id.tv_overall_rating, "field 'tv_overall_rating'", TextView.class);
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    target.tv_more_details = Utils.findRequiredViewAsType(source, R.id.tv_more_details, "field 'tv_more_details'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_location = null;
    target.tv_inspected_by = null;
    target.tv_inspected_on = null;
    target.tv_overall_rating = null;
    target.tv_comments = null;
    target.tv_more_details = null;
  }
}
