/*
 * Looks up a device request row's five TextViews by id in the given item view and stores them on
 * the ViewHolder. unbind() later nulls them, and it can run only once.
 */
package com.gardera.atp.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

/**
 * Binds the five TextViews of a device request row.
 */
public class ItemActivity$ItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemActivity.ItemAdapter.ViewHolder target;

  public ItemActivity$ItemAdapter$ViewHolder_ViewBinding(ItemActivity.ItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the row layout or is not a TextView, so the layout and these ids must stay in step.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemActivity.ItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind() call reaches the
    // check above and throws instead of running twice.
    this.target = null;

    target.mUserName = null;
    target.mItemName = null;
    target.mDate = null;
    target.mLocation = null;
    target.mStatus = null;
  }
}
