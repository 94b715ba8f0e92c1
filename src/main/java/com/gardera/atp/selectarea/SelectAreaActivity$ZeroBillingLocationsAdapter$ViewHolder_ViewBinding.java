/*
 * Connects the zero-billing grid's tile holder to the same two views, the title text and the
 * colored background frame, by id lookup in the constructor, and clears them in unbind.
 */
package com.gardera.atp.selectarea;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class SelectAreaActivity$ZeroBillingLocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAreaActivity.ZeroBillingLocationsAdapter.ViewHolder target;

  public SelectAreaActivity$ZeroBillingLocationsAdapter$ViewHolder_ViewBinding(
      SelectAreaActivity.ZeroBillingLocationsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so binding fails at once if the item layout lacks the id
    // or holds a different view type there.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mColorBackground = Utils.findRequiredViewAsType(source, R.id.color_background, "field 'mColorBackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectAreaActivity.ZeroBillingLocationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mColorBackground = null;
  }
}
