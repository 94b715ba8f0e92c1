/*
 * Fills the row fields of an ExpenseAdapter.ViewHolder from a cell view and clears them again on
 * unbind(). No listeners are attached here, so unbinding only sets each field to null. Every
 * lookup is required, so a cell layout missing any of these ids fails at construction.
 */
package com.gardera.atp.expense;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class ExpenseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpenseAdapter.ViewHolder target;

  /**
   * source is the inflated row view that ButterKnife.bind passes in from the holder's constructor.
   */
  public ExpenseAdapter$ViewHolder_ViewBinding(ExpenseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    target.tv_added_by = Utils.findRequiredViewAsType(source, R.id.tv_added_by, "field 'tv_added_by'", TextView.class);
    target.tv_expense_date = Utils.findRequiredViewAsType(source, R.id.tv_expense_date, "field 'tv_expense_date'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_more_details = Utils.findRequiredViewAsType(source, R.id.tv_more_details, "field 'tv_more_details'", TextView.class);
    target.approved_amount_container = Utils.findRequiredViewAsType(source, R.id.approved_amount_container, "field 'approved_amount_container'", LinearLayout.class);
    target.tvapproved_amount = Utils.findRequiredViewAsType(source, R.id.tvapproved_amount, "field 'tvapproved_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseAdapter.ViewHolder target = this.target;
    // Guards against a second unbind(), since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exp_name = null;
    target.tv_added_by = null;
    target.tv_expense_date = null;
    target.tv_amount = null;
    target.tv_status = null;
    target.tv_category = null;
    target.tv_more_details = null;
    target.approved_amount_container = null;
    target.tvapproved_amount = null;
  }
}
