/*
 * Looks up every view the details screen uses by resource id and assigns it to the matching field
 * of TicketsDetailsActivity, then clears those fields on unbind. The one-argument constructor
 * searches the activity's window decor view, and the other searches any root it is given. The
 * binding keeps a reference to the activity until unbind, which may run only once; a second call
 * throws because the target has already been cleared.
 */
package com.gardera.atp.ticketing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class TicketsDetailsActivity_ViewBinding implements Unbinder {
  private TicketsDetailsActivity target;

  /**
   * Delegating with the decor view lets the lookups cover the whole window, so the content view
   * must already be set when this runs.
   */
  public TicketsDetailsActivity_ViewBinding(TicketsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketsDetailsActivity_ViewBinding(TicketsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup names its field, so ButterKnife's error for a missing id or a view of the wrong
    // class says which binding failed. The first failure aborts the constructor and leaves the
    // remaining fields unassigned.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ticketNo = Utils.findRequiredViewAsType(source, R.id.ticket_no, "field 'ticketNo'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.createdOn = Utils.findRequiredViewAsType(source, R.id.created_on, "field 'createdOn'", TextView.class);
    target.cbTicketClose = Utils.findRequiredViewAsType(source, R.id.checkbox_ticket_status, "field 'cbTicketClose'", CheckBox.class);
    target.tvTicketClosedText = Utils.findRequiredViewAsType(source, R.id.tvTicketClosedText, "field 'tvTicketClosedText'", TextView.class);
    target.raisedBy = Utils.findRequiredViewAsType(source, R.id.raised_by, "field 'raisedBy'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.types = Utils.findRequiredViewAsType(source, R.id.types, "field 'types'", TextView.class);
    target.types_name = Utils.findRequiredViewAsType(source, R.id.types_name, "field 'types_name'", TextView.class);
    target.table_row = Utils.findRequiredViewAsType(source, R.id.table_row, "field 'table_row'", TableRow.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    // Field names and ids differ here, as with location bound to tv_location and message bound to
    // tv_message; the id is what must exist in the layout.
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    target.assingedTo = Utils.findRequiredViewAsType(source, R.id.tv_assigned_to, "field 'assingedTo'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'role'", TextView.class);
    target.approveNotifyCB = Utils.findRequiredViewAsType(source, R.id.approve_notify_checkbox, "field 'approveNotifyCB'", CheckBox.class);
    // The comment box is typed as TextInputEditText, so the layout view with this id must be that
    // class or a subclass of it.
    target.comment = Utils.findRequiredViewAsType(source, R.id.ticket_comment, "field 'comment'", TextInputEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.bn_submit, "field 'submit'", AppCompatButton.class);
    target.priorityDetail = Utils.findRequiredViewAsType(source, R.id.priority_detail, "field 'priorityDetail'", TextView.class);
    // The root is bound as a CoordinatorLayout, and the activity anchors its error snackbars to
    // it.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.tv_approveNotify = Utils.findRequiredViewAsType(source, R.id.tv_approveNotify, "field 'tv_approveNotify'", TextView.class);
    target.show_comments = Utils.findRequiredViewAsType(source, R.id.show_comments, "field 'show_comments'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail the check above.
    this.target = null;

    // Every bound field is reset to null, so the activity must not touch these views after unbind.
    target.mToolbar = null;
    target.ticketNo = null;
    target.status = null;
    target.createdOn = null;
    target.cbTicketClose = null;
    target.tvTicketClosedText = null;
    target.raisedBy = null;
    target.category = null;
    target.types = null;
    target.types_name = null;
    target.table_row = null;
    target.subject = null;
    target.location = null;
    target.message = null;
    target.assingedTo = null;
    target.role = null;
    target.approveNotifyCB = null;
    target.comment = null;
    target.mRecyclerView = null;
    target.submit = null;
    target.priorityDetail = null;
    target.mRoot = null;
    target.tv_approveNotify = null;
    target.show_comments = null;
  }
}
