/*
 * Connects FaultDetailsActivity's view fields to its layout and routes taps on the approve button
 * to the activity's actions method, then undoes both. The one-argument constructor searches the
 * window's decor view; the two-argument form looks up each field by id in the given source. unbind
 * clears the fields and the button listener, so it belongs after construction and may run only
 * once.
 */
package com.gardera.atp.fault;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class FaultDetailsActivity_ViewBinding implements Unbinder {
  private FaultDetailsActivity target;

  /**
   * Kept apart from the field so unbind can remove the listener even after target.bn_approve has
   * been nulled.
   */
  private View bnApproveView;

  public FaultDetailsActivity_ViewBinding(FaultDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaultDetailsActivity_ViewBinding(final FaultDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, naming the field, so
    // a layout mismatch fails as soon as the activity binds.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.tv_fault_name = Utils.findRequiredViewAsType(source, R.id.tv_fault_name, "field 'tv_fault_name'", TextView.class);
    target.tv_fault_type = Utils.findRequiredViewAsType(source, R.id.tv_fault_type, "field 'tv_fault_type'", TextView.class);
    target.tv_fault_user = Utils.findRequiredViewAsType(source, R.id.tv_fault_user, "field 'tv_fault_user'", TextView.class);
    target.tv_fault_location = Utils.findRequiredViewAsType(source, R.id.tv_fault_location, "field 'tv_fault_location'", TextView.class);
    target.tv_decription = Utils.findRequiredViewAsType(source, R.id.tv_decription, "field 'tv_decription'", TextView.class);
    target.tv_created_by = Utils.findRequiredViewAsType(source, R.id.tv_created_by, "field 'tv_created_by'", TextView.class);
    target.tv_ref_no = Utils.findRequiredViewAsType(source, R.id.tv_ref_no, "field 'tv_ref_no'", TextView.class);
    target.tv_created_date = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
    target.tv_approved_status = Utils.findRequiredViewAsType(source, R.id.tv_approved_status, "field 'tv_approved_status'", TextView.class);
    target.tv_approvr_name = Utils.findRequiredViewAsType(source, R.id.tv_approvr_name, "field 'tv_approvr_name'", TextView.class);
    target.tv_approved_on = Utils.findRequiredViewAsType(source, R.id.tv_approved_on, "field 'tv_approved_on'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // The button is looked up once and used both for the field and for the click handler; castView
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.bn_approve, "field 'bn_approve' and method 'actions'");
    target.bn_approve = Utils.castView(view, R.id.bn_approve, "field 'bn_approve'", Button.class);
    bnApproveView = view;
    // DebouncingOnClickListener drops a repeat click that arrives straight after one it has
    // handled, so a quick double tap opens a single approve dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actions(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FaultDetailsActivity target = this.target;
    // A second call throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRoot = null;
    target.tv_fault_name = null;
    target.tv_fault_type = null;
    target.tv_fault_user = null;
    target.tv_fault_location = null;
    target.tv_decription = null;
    target.tv_created_by = null;
    target.tv_ref_no = null;
    target.tv_created_date = null;
    target.tv_approved_status = null;
    target.tv_approvr_name = null;
    target.tv_approved_on = null;
    target.tv_comment = null;
    target.container = null;
    target.bn_approve = null;

    // Clearing the listener drops its reference to the activity.
    bnApproveView.setOnClickListener(null);
    bnApproveView = null;
  }
}
