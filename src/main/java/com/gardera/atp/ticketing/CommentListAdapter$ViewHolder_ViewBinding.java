/*
 * Fills the three TextView fields of a CommentListAdapter row holder from its item view and clears
 * them on unbind.
 */
package com.gardera.atp.ticketing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.ViewHolder target;

  public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if comments_layout lacks the id or the view is not a TextView, so a
    // missing view fails when the holder is built rather than when a row is filled.
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tv_added_by = Utils.findRequiredViewAsType(source, R.id.tv_added_by, "field 'tv_added_by'", TextView.class);
    target.tv_added_on = Utils.findRequiredViewAsType(source, R.id.tv_added_on, "field 'tv_added_on'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComments = null;
    target.tv_added_by = null;
    target.tv_added_on = null;
  }
}
