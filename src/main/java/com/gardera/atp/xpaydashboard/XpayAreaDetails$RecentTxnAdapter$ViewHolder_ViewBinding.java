/*
 * Connects the nine text fields of a transaction row holder to the views inside one row layout,
 * and later clears them. The constructor finds each view by id in the given source view and keeps
 * the holder. unbind drops that holder reference first and then nulls every field, so a second
 * call finds no holder and throws.
 */
package com.gardera.atp.xpaydashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class XpayAreaDetails$RecentTxnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XpayAreaDetails.RecentTxnAdapter.ViewHolder target;

  public XpayAreaDetails$RecentTxnAdapter$ViewHolder_ViewBinding(XpayAreaDetails.RecentTxnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is absent or the view is
    // not a TextView; the quoted field name only labels that error.
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone_no = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tv_phone_no'", TextView.class);
    target.tv_biller_name = Utils.findRequiredViewAsType(source, R.id.tv_biller_name, "field 'tv_biller_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_txn_date = Utils.findRequiredViewAsType(source, R.id.tv_txn_date, "field 'tv_txn_date'", TextView.class);
    target.tv_txn_id = Utils.findRequiredViewAsType(source, R.id.tv_txn_id, "field 'tv_txn_id'", TextView.class);
    target.tv_bbps_txn_id = Utils.findRequiredViewAsType(source, R.id.tv_bbps_txn_id, "field 'tv_bbps_txn_id'", TextView.class);
  }

  @Override
  public void unbind() {
    XpayAreaDetails.RecentTxnAdapter.ViewHolder target = this.target;
    // The holder is read and cleared before the fields are nulled, which makes unbind one-shot: a
    // repeated call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.tv_name = null;
    target.tv_phone_no = null;
    target.tv_biller_name = null;
    target.tv_amount = null;
    target.tv_pay_type = null;
    target.tv_txn_date = null;
    target.tv_txn_id = null;
    target.tv_bbps_txn_id = null;
  }
}
