/*
 * Connects the seven TextView fields of FaultAdapter.ViewHolder to views inside one row and later
 * detaches them. The constructor looks up each field by id in the given row view, and unbind
 * clears them all; ButterKnife.bind in the holder's constructor is what creates this object.
 */
package com.gardera.atp.fault;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class FaultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaultAdapter.ViewHolder target;

  public FaultAdapter$ViewHolder_ViewBinding(FaultAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or that view is not a TextView,
    // naming the field in the message, so a layout missing a view fails as soon as a holder is
    // built.
    target.tv_fault_type = Utils.findRequiredViewAsType(source, R.id.tv_fault_type, "field 'tv_fault_type'", TextView.class);
    target.tv_decription = Utils.findRequiredViewAsType(source, R.id.tv_decription, "field 'tv_decription'", TextView.class);
    target.tv_created_by = Utils.findRequiredViewAsType(source, R.id.tv_created_by, "field 'tv_created_by'", TextView.class);
    target.tv_ref_no = Utils.findRequiredViewAsType(source, R.id.tv_ref_no, "field 'tv_ref_no'", TextView.class);
    target.tv_created_date = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
    target.tv_approved_status = Utils.findRequiredViewAsType(source, R.id.tv_approved_status, "field 'tv_approved_status'", TextView.class);
    target.tv_more_details = Utils.findRequiredViewAsType(source, R.id.tv_more_details, "field 'tv_more_details'", TextView.class);
  }

  @Override
  public void unbind() {
    FaultAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fault_type = null;
    target.tv_decription = null;
    target.tv_created_by = null;
    target.tv_ref_no = null;
    target.tv_created_date = null;
    target.tv_approved_status = null;
    target.tv_more_details = null;
  }
}
