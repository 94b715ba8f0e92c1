/*
 * Binds the five text views of one received-request row into the adapter's view holder and clears
 * them on unbind. The row view is passed in by the holder, so lookups search only that row; each
 * id is required, so a row layout missing one throws while binding. The first unbind nulls the
 * fields and a second call throws.
 */
package com.gardera.atp.stationary.recevied;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class StationaryReceivedActivity$StationaryReceivedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StationaryReceivedActivity.StationaryReceivedAdapter.ViewHolder target;

  public StationaryReceivedActivity$StationaryReceivedAdapter$ViewHolder_ViewBinding(StationaryReceivedActivity.StationaryReceivedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    // Status is taken as a TextView here, matching the field type in the adapter's holder.
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    StationaryReceivedActivity.StationaryReceivedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mStatus = null;
    target.mItemName = null;
    target.mDate = null;
    target.mLocation = null;
  }
}
