/*
 * Looks up the views of a TicketsActivity by resource id and stores them in its fields, then
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, and the two-argument one searches any root view it is given. Both leave the binding
 * holding the activity until unbind runs. unbind may be called only once, because a second call
 * finds no target and throws.
 */
package com.gardera.atp.ticketing;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class TicketsActivity_ViewBinding implements Unbinder {
  private TicketsActivity target;

  /**
   * Searching from the decor view covers the whole window, so this form only finds the views once
   * the activity's content view has been set.
   */
  public TicketsActivity_ViewBinding(TicketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketsActivity_ViewBinding(TicketsActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, which ButterKnife puts into the error it raises when
    // the id is absent from the layout or the view is not of the requested class. The first such
    // failure stops the constructor, so the fields after it stay unassigned.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The progress bar is looked up without a type, so the field receives a plain View and no
    // class check is made.
    target.mProgressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.categorySelection = Utils.findRequiredViewAsType(source, R.id.category_selection, "field 'categorySelection'", AppCompatSpinner.class);
    target.userSelection = Utils.findRequiredViewAsType(source, R.id.user_selection, "field 'userSelection'", AppCompatSpinner.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", AppCompatButton.class);
    target.createNewTicket = Utils.findRequiredViewAsType(source, R.id.createNewTicket, "field 'createNewTicket'", AppCompatButton.class);
    target.categoryContainer = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'categoryContainer'", CardView.class);
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_container, "field 'userContainer'", CardView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.rbOpen, "field 'open'", RadioButton.class);
    target.closed = Utils.findRequiredViewAsType(source, R.id.rbClose, "field 'closed'", RadioButton.class);
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.ticket_id, "field 'etTicket'", EditText.class);
    target.fromDate = Utils.findRequiredViewAsType(source, R.id.ticketing_from_date, "field 'fromDate'", TextView.class);
    target.toDate = Utils.findRequiredViewAsType(source, R.id.ticketing_to_date, "field 'toDate'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketsActivity target = this.target;
    // Clearing the stored target below, before the fields are reset, is what lets this check
    // detect a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view hierarchy, so any later use
    // of these fields in the activity sees null.
    target.mToolbar = null;
    target.mProgressBar = null;
    target.categorySelection = null;
    target.userSelection = null;
    target.mSearch = null;
    target.createNewTicket = null;
    target.categoryContainer = null;
    target.userContainer = null;
    target.open = null;
    target.closed = null;
    target.etTicket = null;
    target.fromDate = null;
    target.toDate = null;
    target.mRoot = null;
    target.mRecyclerView = null;
  }
}
