/*
 * Binds the row views of CashierAdminAdapter.ViewHolder by id and releases them again. The
 * constructor looks up each view in the inflated row and stores it in the matching package-private
 * field of the holder. unbind reverses this and may be called only once.
 */
package com.gardera.atp.cashieradmin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class CashierAdminActivity$CashierAdminAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashierAdminActivity.CashierAdminAdapter.ViewHolder target;

  @UiThread
  public CashierAdminActivity$CashierAdminAdapter$ViewHolder_ViewBinding(
      CashierAdminActivity.CashierAdminAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the row
    // layout lacks the id or the view has another type.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_operatorName = Utils.findRequiredViewAsType(source, R.id.tv_operatorName, "field 'tv_operatorName'", TextView.class);
    target.tv_submittedStatus = Utils.findRequiredViewAsType(source, R.id.tv_submittedStatus, "field 'tv_submittedStatus'", TextView.class);
    target.tv_submittedOn = Utils.findRequiredViewAsType(source, R.id.tv_submittedOn, "field 'tv_submittedOn'", TextView.class);
    target.tv_cashier_name = Utils.findRequiredViewAsType(source, R.id.tv_cashier_name, "field 'tv_cashier_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // This view is cast to AppCompatTextView, so the layout must use that class or a subclass.
    target.tv_checkProgress = Utils.findRequiredViewAsType(source, R.id.tv_checkProgress, "field 'tv_checkProgress'", AppCompatTextView.class);
    target.tv_approvedStatus = Utils.findRequiredViewAsType(source, R.id.tv_approvedStatus, "field 'tv_approvedStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierAdminActivity.CashierAdminAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields, so the holder's views can no longer be reached from
    // this binding.
    this.target = null;

    target.tv_location = null;
    target.tv_operatorName = null;
    target.tv_submittedStatus = null;
    target.tv_submittedOn = null;
    target.tv_cashier_name = null;
    target.tv_amount = null;
    target.tv_checkProgress = null;
    target.tv_approvedStatus = null;
  }
}
