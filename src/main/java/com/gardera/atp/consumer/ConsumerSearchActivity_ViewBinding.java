/*
 * Connects ConsumerSearchActivity's view fields to the views in its layout and disconnects them
 * later. The constructor looks up each view by id under a root view and assigns it to the matching
 * field. unbind nulls those same fields so the activity stops referring to the views, which means
 * both steps must cover the same set of fields.
 */
package com.gardera.atp.consumer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;

public class ConsumerSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ConsumerSearchActivity target;

  public ConsumerSearchActivity_ViewBinding(ConsumerSearchActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumerSearchActivity_ViewBinding(ConsumerSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or the view is not of the
    // given class. The quoted field name goes into that error message, so each lookup must name
    // its own field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLocationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'mLocationName'", Spinner.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", Button.class);
    target.mBillNumber = Utils.findRequiredViewAsType(source, R.id.bill_number, "field 'mBillNumber'", ListItemView.class);
    target.mConsumerId = Utils.findRequiredViewAsType(source, R.id.consumer_id, "field 'mConsumerId'", ListItemView.class);
    target.mConsumerNumber = Utils.findRequiredViewAsType(source, R.id.consumer_number, "field 'mConsumerNumber'", ListItemView.class);
    target.mConsumerName = Utils.findRequiredViewAsType(source, R.id.consumer_name, "field 'mConsumerName'", ListItemView.class);
    target.mBillDate = Utils.findRequiredViewAsType(source, R.id.bill_date, "field 'mBillDate'", ListItemView.class);
    target.mDueDate = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'mDueDate'", ListItemView.class);
    target.mTotalAssessment = Utils.findRequiredViewAsType(source, R.id.total_assessment, "field 'mTotalAssessment'", ListItemView.class);
    target.mTotalArrear = Utils.findRequiredViewAsType(source, R.id.total_arrear, "field 'mTotalArrear'", ListItemView.class);
    target.mKwhUnit = Utils.findRequiredViewAsType(source, R.id.kwh_unit, "field 'mKwhUnit'", ListItemView.class);
    target.mKvahUnit = Utils.findRequiredViewAsType(source, R.id.kvah_unit, "field 'mKvahUnit'", ListItemView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ConsumerSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so any later read of these
    // fields sees null.
    target.mToolbar = null;
    target.mLocationName = null;
    target.mSearch = null;
    target.mSearchBtn = null;
    target.mBillNumber = null;
    target.mConsumerId = null;
    target.mConsumerNumber = null;
    target.mConsumerName = null;
    target.mBillDate = null;
    target.mDueDate = null;
    target.mTotalAssessment = null;
    target.mTotalArrear = null;
    target.mKwhUnit = null;
    target.mKvahUnit = null;
    target.mProgressBar = null;
  }
}
