/*
 * Fills the image and text fields of a dashboard grid cell's holder from the cell view, and clears
 * them in unbind, which throws if it is called twice.
 */
package com.gardera.atp.xpaydashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class XpayDashboardActivity$DashboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XpayDashboardActivity.DashboardAdapter.ViewHolder target;

  public XpayDashboardActivity$DashboardAdapter$ViewHolder_ViewBinding(
      XpayDashboardActivity.DashboardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the cell layout lacks either id or holds a view of another
    // type there.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    XpayDashboardActivity.DashboardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
