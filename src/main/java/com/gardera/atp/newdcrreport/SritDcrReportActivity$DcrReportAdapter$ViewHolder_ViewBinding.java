/*
 * Connects a DcrReportAdapter row holder to the views of its inflated item layout and later
 * releases them. The constructor looks up five views by id, casts them to the declared types and
 * stores them in the holder's fields. unbind clears those fields again.
 */
package com.gardera.atp.newdcrreport;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class SritDcrReportActivity$DcrReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SritDcrReportActivity.DcrReportAdapter.ViewHolder target;

  public SritDcrReportActivity$DcrReportAdapter$ViewHolder_ViewBinding(
      SritDcrReportActivity.DcrReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails when the id is absent from source or the view
    // has another type; the quoted text names the field in that failure.
    target.mReceiptNumber = Utils.findRequiredViewAsType(source, R.id.receipt_number, "field 'mReceiptNumber'", TextView.class);
    target.mConsumerNumber = Utils.findRequiredViewAsType(source, R.id.consumer_number, "field 'mConsumerNumber'", TextView.class);
    target.mBillAmount = Utils.findRequiredViewAsType(source, R.id.bill_amount, "field 'mBillAmount'", AppCompatTextView.class);
    target.mPaidAmount = Utils.findRequiredViewAsType(source, R.id.paid_amount, "field 'mPaidAmount'", AppCompatTextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SritDcrReportActivity.DcrReportAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing an already
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiptNumber = null;
    target.mConsumerNumber = null;
    target.mBillAmount = null;
    target.mPaidAmount = null;
    target.mDate = null;
  }
}
