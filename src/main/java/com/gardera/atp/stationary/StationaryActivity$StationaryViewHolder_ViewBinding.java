/*
 * Binds the twelve TextView fields of a StationaryActivity.StationaryViewHolder to the views with
 * matching ids inside a given view, and clears them again. It covers the same ids as the adapter
 * row binding except tv_location. The constructor resolves every view up front, and unbind nulls
 * the fields and may run only once.
 */
package com.gardera.atp.stationary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class StationaryActivity$StationaryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound, kept until unbind sets it to null as the marker that bindings are cleared.
   */
  private StationaryActivity.StationaryViewHolder target;

  public StationaryActivity$StationaryViewHolder_ViewBinding(
      StationaryActivity.StationaryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and the
    // quoted text names the field in the error.
    target.mMachineCode = Utils.findRequiredViewAsType(source, R.id.machine_code, "field 'mMachineCode'", TextView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", TextView.class);
    target.mStationaryName = Utils.findRequiredViewAsType(source, R.id.stationary_name, "field 'mStationaryName'", TextView.class);
    target.mRequestedDate = Utils.findRequiredViewAsType(source, R.id.requested_date, "field 'mRequestedDate'", TextView.class);
    target.mRequestedQuantity = Utils.findRequiredViewAsType(source, R.id.requested_quantity, "field 'mRequestedQuantity'", TextView.class);
    target.mReceived = Utils.findRequiredViewAsType(source, R.id.received, "field 'mReceived'", TextView.class);
    target.mReceivedBy = Utils.findRequiredViewAsType(source, R.id.received_by, "field 'mReceivedBy'", TextView.class);
    target.mReceivedQuantity = Utils.findRequiredViewAsType(source, R.id.received_quantity, "field 'mReceivedQuantity'", TextView.class);
    target.mReceivedDate = Utils.findRequiredViewAsType(source, R.id.received_date, "field 'mReceivedDate'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", TextView.class);
    target.mUserComments = Utils.findRequiredViewAsType(source, R.id.user_comments, "field 'mUserComments'", TextView.class);
    target.mPriority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'mPriority'", TextView.class);
  }

  @Override
  public void unbind() {
    StationaryActivity.StationaryViewHolder target = this.target;
    // A second unbind on the same binding throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referencing the holder.
    this.target = null;

    target.mMachineCode = null;
    target.mUserId = null;
    target.mStationaryName = null;
    target.mRequestedDate = null;
    target.mRequestedQuantity = null;
    target.mReceived = null;
    target.mReceivedBy = null;
    target.mReceivedQuantity = null;
    target.mReceivedDate = null;
    target.mRemarks = null;
    target.mUserComments = null;
    target.mPriority = null;
  }
}
