/*
 * Wires the views of a MyAttendanceActivity layout into the activity's fields and routes clicks on
 * three views to its actions method. A constructor looks up each view by id under a source view
 * and assigns it to a field on the target. It also keeps each clickable view in a private field so
 * that unbind can later detach its listener and null every bound field. Construction must come
 * after the layout is in place, and unbind may run only once per instance.
 */
package com.gardera.atp.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;

public class MyAttendanceActivity_ViewBinding implements Unbinder {
  private MyAttendanceActivity target;

  private View view7f0900d1;

  private View view7f090065;

  private View view7f090116;

  /**
   * Uses the window's decor view as the lookup root, so views are found only once the activity's
   * content view has been set.
   */
  public MyAttendanceActivity_ViewBinding(MyAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, with the quoted description naming the field or method, if the id is
   * missing or the view has the wrong type. A layout change that drops one of these ids therefore
   * fails here rather than on a later click.
   */
  public MyAttendanceActivity_ViewBinding(final MyAttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.date, "field 'mFromDate' and method 'actions'");
    target.mFromDate = Utils.castView(view, R.id.date, "field 'mFromDate'", ListItemView.class);
    view7f0900d1 = view;
    // All three listeners call the same actions method, which has to tell the sources apart by the
    // clicked view. The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actions(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_approvedStatus = Utils.findRequiredViewAsType(source, R.id.tv_approvedStatus, "field 'tv_approvedStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attendance_details, "field 'attendance_details' and method 'actions'");
    target.attendance_details = Utils.castView(view, R.id.attendance_details, "field 'attendance_details'", CardView.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actions(v);
      }
    });
    // The floating button is bound only for its click and has no field on the activity, so its
    // view is kept here solely to be detached in unbind.
    view = Utils.findRequiredView(source, R.id.fab, "method 'actions'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actions(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyAttendanceActivity target = this.target;
    // Nulling target before the other work makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRoot = null;
    target.mFromDate = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_status = null;
    target.tv_approvedStatus = null;
    target.attendance_details = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous listener classes.
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
