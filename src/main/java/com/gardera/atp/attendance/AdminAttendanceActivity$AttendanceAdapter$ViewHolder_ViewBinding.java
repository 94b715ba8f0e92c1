/*
 * Holds the references for one attendance grid cell: the constructor looks up the title text and
 * the colour frame in the cell view and stores them in the holder, and unbind clears them again.
 * Lookups throw if either id is missing or has the wrong type.
 */
package com.gardera.atp.attendance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class AdminAttendanceActivity$AttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdminAttendanceActivity.AttendanceAdapter.ViewHolder target;

  public AdminAttendanceActivity$AttendanceAdapter$ViewHolder_ViewBinding(
      AdminAttendanceActivity.AttendanceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mColorBackground = Utils.findRequiredViewAsType(source, R.id.color_background, "field 'mColorBackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdminAttendanceActivity.AttendanceAdapter.ViewHolder target = this.target;
    // Unbind may be called only once; a second call finds the target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mColorBackground = null;
  }
}
