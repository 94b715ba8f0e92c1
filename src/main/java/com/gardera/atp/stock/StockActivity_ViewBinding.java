/*
 * Connects StockActivity's toolbar field to the view with id toolbar and sets it back to null on
 * unbind.
 */
package com.gardera.atp.stock;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class StockActivity_ViewBinding implements Unbinder {
  private StockActivity target;

  public StockActivity_ViewBinding(StockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockActivity_ViewBinding(StockActivity target, View source) {
    this.target = target;

    // Throws if the layout has no toolbar view or that view is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StockActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
