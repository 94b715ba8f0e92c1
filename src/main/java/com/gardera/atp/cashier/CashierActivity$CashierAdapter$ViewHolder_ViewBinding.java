/*
 * Wires each row of the cashier list to its views. The constructor looks up ten views by id in an
 * inflated row and stores them in the matching ViewHolder fields, and unbind clears those fields
 * again. Utils.findRequiredViewAsType throws if an id is absent or the view has another type, so
 * the row layout must contain every id listed here. ButterKnife.bind in the ViewHolder constructor
 * reaches this class, and each binding may be unbound only once.
 */
package com.gardera.atp.cashier;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class CashierActivity$CashierAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashierActivity.CashierAdapter.ViewHolder target;

  @UiThread
  public CashierActivity$CashierAdapter$ViewHolder_ViewBinding(
      CashierActivity.CashierAdapter.ViewHolder target, View source) {
    // Kept so unbind can clear this same holder's fields; once it is null, the binding counts as
    // already cleared.
    this.target = target;

    // The string names the field in the exception thrown when the id is missing, so the failure
    // points at the layout.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_operatorName = Utils.findRequiredViewAsType(source, R.id.tv_operatorName, "field 'tv_operatorName'", TextView.class);
    target.tv_submittedStatus = Utils.findRequiredViewAsType(source, R.id.tv_submittedStatus, "field 'tv_submittedStatus'", TextView.class);
    target.tv_submittedOn = Utils.findRequiredViewAsType(source, R.id.tv_submittedOn, "field 'tv_submittedOn'", TextView.class);
    target.tv_approvedStatus = Utils.findRequiredViewAsType(source, R.id.tv_approvedStatus, "field 'tv_approvedStatus'", TextView.class);
    // This field's name differs from its view id (status), which is why both appear here.
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.ll_approval_container = Utils.findRequiredViewAsType(source, R.id.ll_approval_container, "field 'll_approval_container'", LinearLayout.class);
    target.tv_approve = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tv_approve'", TextView.class);
    target.tv_disapprove = Utils.findRequiredViewAsType(source, R.id.tv_disapprove, "field 'tv_disapprove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierActivity.CashierAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_location = null;
    target.tv_operatorName = null;
    target.tv_submittedStatus = null;
    target.tv_submittedOn = null;
    target.tv_approvedStatus = null;
    target.mStatus = null;
    target.tv_amount = null;
    target.ll_approval_container = null;
    target.tv_approve = null;
    target.tv_disapprove = null;
  }
}
