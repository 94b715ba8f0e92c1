/*
 * Fills the ten TextView fields of a movement list row holder from the row view and clears them
 * again on unbind. Each lookup is required, so the row layout must contain every id as a TextView
 * or construction fails.
 */
package com.gardera.atp.stationary.movement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class StationaryMovementActivity$StationaryMovementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StationaryMovementActivity.StationaryMovementAdapter.ViewHolder target;

  public StationaryMovementActivity$StationaryMovementAdapter$ViewHolder_ViewBinding(StationaryMovementActivity.StationaryMovementAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can reach it; nulling it first makes a second unbind throw
    // instead of running twice.
    this.target = target;

    // Lookups run against the row view passed in, not the whole screen, so the same ids in other
    // rows do not clash.
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mFrom = Utils.findRequiredViewAsType(source, R.id.from, "field 'mFrom'", TextView.class);
    target.mTo = Utils.findRequiredViewAsType(source, R.id.to, "field 'mTo'", TextView.class);
    target.mPurpose = Utils.findRequiredViewAsType(source, R.id.purpose, "field 'mPurpose'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
    target.mRespectivePerson = Utils.findRequiredViewAsType(source, R.id.respective_person, "field 'mRespectivePerson'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mItemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'mItemStatus'", TextView.class);
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'mQuantity'", TextView.class);
  }

  @Override
  public void unbind() {
    StationaryMovementActivity.StationaryMovementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; no listeners were attached, so there is nothing else
    // to detach.
    target.mItemName = null;
    target.mFrom = null;
    target.mTo = null;
    target.mPurpose = null;
    target.mDate = null;
    target.mReason = null;
    target.mRespectivePerson = null;
    target.mDescription = null;
    target.mItemStatus = null;
    target.mQuantity = null;
  }
}
