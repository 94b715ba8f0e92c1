/*
 * Binds the three text views of an InspectionDetailAdapter.ViewHolder by finding each required id
 * in the row view and casting it to the field's type, then nulls them again on unbind. The
 * constructor runs once per holder, and unbind may follow at most once.
 */
package com.gardera.atp.inspection.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class InspectionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionDetailAdapter.ViewHolder target;

  @UiThread
  public InspectionDetailAdapter$ViewHolder_ViewBinding(InspectionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view is
    // not of the given class, so the layout and the field types must match.
    target.tv_checklist = Utils.findRequiredViewAsType(source, R.id.tv_checklist, "field 'tv_checklist'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", AppCompatTextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binding keeps no reference to the holder
    // afterwards.
    this.target = null;

    target.tv_checklist = null;
    target.tv_rating = null;
    target.tv_action = null;
  }
}
