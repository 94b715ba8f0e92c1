/*
 * Binds the five views of the activity's plain ViewHolder from a given row view and clears them on
 * unbind; each id is required, so a missing one throws during binding. Unlike the adapter's
 * holder, it reads requested_date and takes status as an AppCompatButton, so the layout it gets
 * must supply both.
 */
package com.gardera.atp.stationary.recevied;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class StationaryReceivedActivity$ViewHolder_ViewBinding implements Unbinder {
  private StationaryReceivedActivity.ViewHolder target;

  public StationaryReceivedActivity$ViewHolder_ViewBinding(StationaryReceivedActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mRequestedDate = Utils.findRequiredViewAsType(source, R.id.requested_date, "field 'mRequestedDate'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    StationaryReceivedActivity.ViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mItemName = null;
    target.mRequestedDate = null;
    target.mLocation = null;
    target.mStatus = null;
  }
}
