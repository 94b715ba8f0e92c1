/*
 * Binds the two views of one location grid cell to the fields of
 * XpaySelectAreaActivity.LocationsAdapter.ViewHolder and clears them again on unbind, in
 * ButterKnife's Unbinder form.
 */
package com.gardera.atp.xpaydashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class XpaySelectAreaActivity$LocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XpaySelectAreaActivity.LocationsAdapter.ViewHolder target;

  public XpaySelectAreaActivity$LocationsAdapter$ViewHolder_ViewBinding(
      XpaySelectAreaActivity.LocationsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside the inflated cell and casts it; with ButterKnife's
    // Utils, a missing view makes this throw instead of leaving the field null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mColorBackground = Utils.findRequiredViewAsType(source, R.id.color_background, "field 'mColorBackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    XpaySelectAreaActivity.LocationsAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the target is nulled first, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mColorBackground = null;
  }
}
