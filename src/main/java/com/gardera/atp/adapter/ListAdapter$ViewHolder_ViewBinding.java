/*
 * Binds a ListAdapter.ViewHolder's title text view and colored background frame to views looked up
 * by id in the item layout, and clears both again in unbind. ButterKnife's findRequiredViewAsType
 * fails if a required view is missing or has the wrong type.
 */
package com.gardera.atp.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAdapter.ViewHolder target;

  public ListAdapter$ViewHolder_ViewBinding(ListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", AppCompatTextView.class);
    target.mColorBackground = Utils.findRequiredViewAsType(source, R.id.color_background, "field 'mColorBackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ListAdapter.ViewHolder target = this.target;
    // Unbind can run once per binding; because target is nulled below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mColorBackground = null;
  }
}
