/*
 * ButterKnife binding for the grid cell holder: it finds the title TextView and the color
 * background FrameLayout in the item view and assigns them to the holder's fields; unbind clears
 * them.
 */
package com.gardera.atp.workreport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class AllWorkReportActivity$WorkStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllWorkReportActivity.WorkStatusAdapter.ViewHolder target;

  public AllWorkReportActivity$WorkStatusAdapter$ViewHolder_ViewBinding(
      AllWorkReportActivity.WorkStatusAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description goes into the exception that is thrown when the id is missing or the
    // view has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mColorBackground = Utils.findRequiredViewAsType(source, R.id.color_background, "field 'mColorBackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AllWorkReportActivity.WorkStatusAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mColorBackground = null;
  }
}
