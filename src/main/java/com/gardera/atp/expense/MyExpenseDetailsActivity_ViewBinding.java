/*
 * Connects MyExpenseDetailsActivity's fields to the views in its layout, wires the two action
 * buttons, and undoes all of it in unbind(). The constructor looks up each view by id under a root
 * view and assigns it to the matching field. The approve and disapprove buttons also get click
 * listeners that call the activity's actions() with the clicked view. Those two button views are
 * kept here so unbind() can detach their listeners after clearing the activity's fields.
 */
package com.gardera.atp.expense;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardera.atp.R;

/**
 * Binds MyExpenseDetailsActivity's views and sends clicks on approve and disapprove to actions().
 */
public class MyExpenseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which also uses null here to detect a second call.
   */
  private MyExpenseDetailsActivity target;

  /**
   * Held only so unbind() can remove the click listeners; the activity's own button fields are
   * nulled separately.
   */
  private View bnApproveView;
  private View bnDisapproveView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MyExpenseDetailsActivity_ViewBinding(MyExpenseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExpenseDetailsActivity_ViewBinding(final MyExpenseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type throws at once, and the quoted description names
    // the field in the message.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_expense_date = Utils.findRequiredViewAsType(source, R.id.tv_expense_date, "field 'tv_expense_date'", TextView.class);
    target.tv_added_by = Utils.findRequiredViewAsType(source, R.id.tv_added_by, "field 'tv_added_by'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tv_approver_name = Utils.findRequiredViewAsType(source, R.id.tv_approver_name, "field 'tv_approver_name'", TextView.class);
    target.tv_approved_amount = Utils.findRequiredViewAsType(source, R.id.tv_approved_amount, "field 'tv_approved_amount'", TextView.class);
    target.tv_approved_on = Utils.findRequiredViewAsType(source, R.id.tv_approved_on, "field 'tv_approved_on'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", ImageView.class);
    // The button is looked up as a plain View first, so one reference serves both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.bn_approve, "field 'bn_approve' and method 'actions'");
    target.bn_approve = Utils.castView(view, R.id.bn_approve, "field 'bn_approve'", Button.class);
    bnApproveView = view;
    // The debouncing listener drops any other debounced click until the re-enable it posts to the
    // main thread has run, so a double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actions(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_disapprove, "field 'bn_disapprove' and method 'actions'");
    target.bn_disapprove = Utils.castView(view, R.id.bn_disapprove, "field 'bn_disapprove'", Button.class);
    bnDisapproveView = view;
    // Same wiring as the approve button; actions() tells the two apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actions(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyExpenseDetailsActivity target = this.target;
    // A second unbind() throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the activity.
    this.target = null;

    target.mRoot = null;
    target.mToolbar = null;
    target.tv_exp_name = null;
    target.tv_category = null;
    target.tv_amount = null;
    target.tv_expense_date = null;
    target.tv_added_by = null;
    target.tv_description = null;
    target.tv_status = null;
    target.container = null;
    target.tv_approver_name = null;
    target.tv_approved_amount = null;
    target.tv_approved_on = null;
    target.tv_comment = null;
    target.receipt = null;
    target.bn_approve = null;
    target.bn_disapprove = null;

    // Removing the listeners drops the references to the activity that the button views held
    // through them.
    bnApproveView.setOnClickListener(null);
    bnApproveView = null;
    bnDisapproveView.setOnClickListener(null);
    bnDisapproveView = null;
  }
}
