/*
 * Binds the five row views of a log list item to the fields of a
 * MonthlyDcr.DcrReportAdapter.ViewHolder, and clears them again on unbind. The constructor does
 * the lookups once, and unbind reverses them.
 */
package com.gardera.atp.monthlydcr;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class MonthlyDcr$DcrReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthlyDcr.DcrReportAdapter.ViewHolder target;

  /**
   * Each lookup fails at once if the id is absent from the row layout or the view has the wrong
   * type. The quoted field name is used in that failure message.
   */
  public MonthlyDcr$DcrReportAdapter$ViewHolder_ViewBinding(MonthlyDcr.DcrReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mReceiptNumber = Utils.findRequiredViewAsType(source, R.id.receipt_number, "field 'mReceiptNumber'", TextView.class);
    target.mConsumerNumber = Utils.findRequiredViewAsType(source, R.id.consumer_number, "field 'mConsumerNumber'", TextView.class);
    target.mBillAmount = Utils.findRequiredViewAsType(source, R.id.bill_amount, "field 'mBillAmount'", AppCompatTextView.class);
    target.mPaidAmount = Utils.findRequiredViewAsType(source, R.id.paid_amount, "field 'mPaidAmount'", AppCompatTextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MonthlyDcr.DcrReportAdapter.ViewHolder target = this.target;
    // Nulling target makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiptNumber = null;
    target.mConsumerNumber = null;
    target.mBillAmount = null;
    target.mPaidAmount = null;
    target.mDate = null;
  }
}
