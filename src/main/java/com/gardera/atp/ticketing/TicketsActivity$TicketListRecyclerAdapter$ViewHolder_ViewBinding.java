/*
 * Binds each view field of a ticket-list row holder to its view in the row layout, and clears them
 * again on unbind. The constructor looks up every id in the source view through ButterKnife's
 * Utils. A missing view or one of the wrong type fails the lookup. unbind() nulls the same fields
 * and may run only once.
 */
package com.gardera.atp.ticketing;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class TicketsActivity$TicketListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the row holder whose fields are filled. unbind sets it to null, which marks this
   * binding as used up.
   */
  private TicketsActivity.TicketListRecyclerAdapter.ViewHolder target;

  public TicketsActivity$TicketListRecyclerAdapter$ViewHolder_ViewBinding(
      TicketsActivity.TicketListRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup carries the field name in its message, so a missing or mistyped view fails with
    // that name.
    target.ticket_no = Utils.findRequiredViewAsType(source, R.id.ticket_no, "field 'ticket_no'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", AppCompatTextView.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", TextView.class);
    target.tvRaisedBy = Utils.findRequiredViewAsType(source, R.id.tvRaisedBy, "field 'tvRaisedBy'", TextView.class);
    target.tvResponsible = Utils.findRequiredViewAsType(source, R.id.tvResponsible, "field 'tvResponsible'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_created_on = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tv_created_on'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketsActivity.TicketListRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticket_no = null;
    target.status = null;
    target.category_name = null;
    target.priority = null;
    target.tvRaisedBy = null;
    target.tvResponsible = null;
    target.tv_subject = null;
    target.tv_created_on = null;
  }
}
