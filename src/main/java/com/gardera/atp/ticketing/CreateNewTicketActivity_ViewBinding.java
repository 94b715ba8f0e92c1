/*
 * Connects 25 view fields of CreateNewTicketActivity to views in its layout and sets them back to
 * null on unbind. Most dropdowns come as a CardView container paired with an AppCompatSpinner:
 * stationary, location, sub-division, division, circle, area, device, priority and assigned-to.
 * The request-type spinner has no container field here. The constructor taking only the activity
 * searches from the window's decor view, and unbind works once per instance.
 */
package com.gardera.atp.ticketing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;

public class CreateNewTicketActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeat call is detected.
   */
  private CreateNewTicketActivity target;

  public CreateNewTicketActivity_ViewBinding(CreateNewTicketActivity target) {
    // The decor view only holds these views once setContentView has run, so binding must come
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds all 25 ids, so the bindings can also run against a
   * view other than the window.
   */
  public CreateNewTicketActivity_ViewBinding(CreateNewTicketActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so the layout must
    // contain every one of these views with the stated type; the first missing one stops the rest
    // from being set.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ticketDescription = Utils.findRequiredViewAsType(source, R.id.ticket_description, "field 'ticketDescription'", TextInputEditText.class);
    target.stationarySpinner = Utils.findRequiredViewAsType(source, R.id.stationary, "field 'stationarySpinner'", AppCompatSpinner.class);
    // The only container bound as a LinearLayout rather than a CardView.
    target.wholeAreaContainer = Utils.findRequiredViewAsType(source, R.id.whole_area_container, "field 'wholeAreaContainer'", LinearLayout.class);
    target.ticketSubmit = Utils.findRequiredViewAsType(source, R.id.ticket_submit, "field 'ticketSubmit'", AppCompatButton.class);
    target.requestContainer = Utils.findRequiredViewAsType(source, R.id.requestContainer, "field 'requestContainer'", CardView.class);
    target.mLocationContainer = Utils.findRequiredViewAsType(source, R.id.location_container, "field 'mLocationContainer'", CardView.class);
    target.stationaryContainer = Utils.findRequiredViewAsType(source, R.id.stationary_container, "field 'stationaryContainer'", CardView.class);
    target.locationSpinner = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationSpinner'", AppCompatSpinner.class);
    target.mSubDivisionContainer = Utils.findRequiredViewAsType(source, R.id.sub_division_container, "field 'mSubDivisionContainer'", CardView.class);
    target.mSubDivisionSpinner = Utils.findRequiredViewAsType(source, R.id.sub_division, "field 'mSubDivisionSpinner'", AppCompatSpinner.class);
    target.mDivisionContainer = Utils.findRequiredViewAsType(source, R.id.division_container, "field 'mDivisionContainer'", CardView.class);
    target.mDivisionSpinner = Utils.findRequiredViewAsType(source, R.id.division, "field 'mDivisionSpinner'", AppCompatSpinner.class);
    target.mCircleContainer = Utils.findRequiredViewAsType(source, R.id.circle_container, "field 'mCircleContainer'", CardView.class);
    target.mCircleSpinner = Utils.findRequiredViewAsType(source, R.id.circle, "field 'mCircleSpinner'", AppCompatSpinner.class);
    target.areaContainer = Utils.findRequiredViewAsType(source, R.id.area_container, "field 'areaContainer'", CardView.class);
    target.mAreaSpinner = Utils.findRequiredViewAsType(source, R.id.area, "field 'mAreaSpinner'", AppCompatSpinner.class);
    target.deviceContainer = Utils.findRequiredViewAsType(source, R.id.device_container, "field 'deviceContainer'", CardView.class);
    target.deviceSpinner = Utils.findRequiredViewAsType(source, R.id.device, "field 'deviceSpinner'", AppCompatSpinner.class);
    target.priorityContainer = Utils.findRequiredViewAsType(source, R.id.priority_container, "field 'priorityContainer'", CardView.class);
    target.prioritySpinner = Utils.findRequiredViewAsType(source, R.id.priority, "field 'prioritySpinner'", AppCompatSpinner.class);
    target.assignedToContainer = Utils.findRequiredViewAsType(source, R.id.assigned_to_container, "field 'assignedToContainer'", CardView.class);
    target.assignedToSpinner = Utils.findRequiredViewAsType(source, R.id.assigned_to, "field 'assignedToSpinner'", AppCompatSpinner.class);
    target.requestTypeSpinner = Utils.findRequiredViewAsType(source, R.id.request_type, "field 'requestTypeSpinner'", AppCompatSpinner.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    CreateNewTicketActivity target = this.target;
    // Guards against double unbinding with an IllegalStateException instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the views be freed along with the activity; reading any of
    // these fields after unbind gives null.
    target.mToolbar = null;
    target.ticketDescription = null;
    target.stationarySpinner = null;
    target.wholeAreaContainer = null;
    target.ticketSubmit = null;
    target.requestContainer = null;
    target.mLocationContainer = null;
    target.stationaryContainer = null;
    target.locationSpinner = null;
    target.mSubDivisionContainer = null;
    target.mSubDivisionSpinner = null;
    target.mDivisionContainer = null;
    target.mDivisionSpinner = null;
    target.mCircleContainer = null;
    target.mCircleSpinner = null;
    target.areaContainer = null;
    target.mAreaSpinner = null;
    target.deviceContainer = null;
    target.deviceSpinner = null;
    target.priorityContainer = null;
    target.prioritySpinner = null;
    target.assignedToContainer = null;
    target.assignedToSpinner = null;
    target.requestTypeSpinner = null;
    target.mRoot = null;
  }
}
