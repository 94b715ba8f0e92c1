/*
 * Connects a dashboard grid cell's holder to its views and later releases them. The constructor
 * looks up the image and text views by id in the inflated cell and assigns them to the holder, and
 * unbind clears them again.
 */
package com.gardera.atp.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class DashboardActivity$DashboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardActivity.DashboardAdapter.ViewHolder target;

  public DashboardActivity$DashboardAdapter$ViewHolder_ViewBinding(
      DashboardActivity.DashboardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardActivity.DashboardAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
