/*
 * Looks up the eight views of one leave row by id inside the row's source view and stores them in
 * OperatorLeaveAdapter.ViewHolder's fields, and unbind() nulls them again. No listeners are set
 * here, so unbinding only clears fields.
 */
package com.gardera.atp.operatorshift;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class OperatorLeaveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which treats null as already unbound.
   */
  private OperatorLeaveAdapter.ViewHolder target;

  public OperatorLeaveAdapter$ViewHolder_ViewBinding(OperatorLeaveAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the row layout must
    // hold all eight.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_leave_dates = Utils.findRequiredViewAsType(source, R.id.tv_leave_dates, "field 'tv_leave_dates'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_applied_on = Utils.findRequiredViewAsType(source, R.id.tv_applied_on, "field 'tv_applied_on'", TextView.class);
    target.tv_assigned_user = Utils.findRequiredViewAsType(source, R.id.tv_assigned_user, "field 'tv_assigned_user'", TextView.class);
    target.sp_replacement = Utils.findRequiredViewAsType(source, R.id.sp_replacement, "field 'sp_replacement'", Spinner.class);
    target.sp_status = Utils.findRequiredViewAsType(source, R.id.sp_status, "field 'sp_status'", Spinner.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    OperatorLeaveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the check above.
    this.target = null;

    target.tv_location = null;
    target.tv_leave_dates = null;
    target.tv_reason = null;
    target.tv_applied_on = null;
    target.tv_assigned_user = null;
    target.sp_replacement = null;
    target.sp_status = null;
    target.btn_submit = null;
  }
}
