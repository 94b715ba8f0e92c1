/*
 * Binds the views of a fault-report screen to fields of ReportFaultActivity and sends
 * submit-button clicks to its actions method, under ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a source root and stores it on the activity. unbind
 * reverses this by nulling those fields and removing the click listener. The constructor must run
 * before unbind, and unbind can succeed only once, because a second call finds target null and
 * throws.
 */
package com.gardera.atp.fault;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;

public class ReportFaultActivity_ViewBinding implements Unbinder {
  private ReportFaultActivity target;

  /**
   * Kept so that unbind can remove the listener that the constructor installed on the submit
   * button.
   */
  private View bnSubmitView;

  public ReportFaultActivity_ViewBinding(ReportFaultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReportFaultActivity_ViewBinding(final ReportFaultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view is of a different type.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.categorySelection = Utils.findRequiredViewAsType(source, R.id.category_selection, "field 'categorySelection'", AppCompatSpinner.class);
    target.userSelection = Utils.findRequiredViewAsType(source, R.id.user_selection, "field 'userSelection'", AppCompatSpinner.class);
    target.locationSelection = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationSelection'", AppCompatSpinner.class);
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_container, "field 'userContainer'", CardView.class);
    target.fault_name = Utils.findRequiredViewAsType(source, R.id.fault_name, "field 'fault_name'", TextInputEditText.class);
    target.fault_description = Utils.findRequiredViewAsType(source, R.id.fault_description, "field 'fault_description'", TextInputEditText.class);
    target.ref_number = Utils.findRequiredViewAsType(source, R.id.ref_number, "field 'ref_number'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bn_submit, "method 'actions'");
    bnSubmitView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run actions
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportFaultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any later call hit the already-cleared check
    // above.
    this.target = null;

    target.mRoot = null;
    target.mToolbar = null;
    target.categorySelection = null;
    target.userSelection = null;
    target.locationSelection = null;
    target.userContainer = null;
    target.fault_name = null;
    target.fault_description = null;
    target.ref_number = null;

    // Detaching the listener drops the button's reference to the anonymous class, which holds the
    // activity.
    bnSubmitView.setOnClickListener(null);
    bnSubmitView = null;
  }
}
