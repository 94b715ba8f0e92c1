/*
 * Connects a PushNotificationActivity to the views in its layout. The constructor finds each
 * required view by resource id, casts it to the widget type its field needs and stores it in that
 * field. It also routes clicks on the send button to the activity's onViewClicked. unbind undoes
 * this work by nulling every field it set and detaching the click listener. It can run only once
 * per binding, because a second call finds target already null and throws.
 */
package com.gardera.atp.communications.pushnotification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;

public class PushNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value afterwards marks the binding as
   * cleared.
   */
  private PushNotificationActivity target;

  /**
   * Kept apart from target.mSend so that unbind can still remove the click listener after the
   * activity's fields have been nulled.
   */
  private View mSendView;

  public PushNotificationActivity_ViewBinding(PushNotificationActivity target) {
    // Searches from the window's decor view, so each id below must exist somewhere in the
    // activity's content. A missing id makes the lookup throw instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  public PushNotificationActivity_ViewBinding(final PushNotificationActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mOptions = Utils.findRequiredViewAsType(source, R.id.options, "field 'mOptions'", AppCompatSpinner.class);
    target.spnGroup = Utils.findRequiredViewAsType(source, R.id.spnGroup, "field 'spnGroup'", AppCompatSpinner.class);
    target.mJbvnlOptions = Utils.findRequiredViewAsType(source, R.id.jbvnl_options, "field 'mJbvnlOptions'", AppCompatSpinner.class);
    target.mJbvnlOptionsContainer = Utils.findRequiredView(source, R.id.jbvnl_options_container, "field 'mJbvnlOptionsContainer'");
    target.mNames = Utils.findRequiredViewAsType(source, R.id.list_names, "field 'mNames'", Spinner.class);
    target.mNamesContainer = Utils.findRequiredView(source, R.id.names_container, "field 'mNamesContainer'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subject, "field 'mTitle'", TextInputEditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.body, "field 'mMessage'", TextInputEditText.class);
    // The send view is looked up once as a plain View so the same instance can be cast into mSend
    // and also given the listener. The description string names both uses, and it appears in the
    // error if the id is missing.
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", AppCompatButton.class);
    mSendView = view;
    // DebouncingOnClickListener filters out repeated clicks fired in quick succession, so a rapid
    // double tap on send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchGroup = Utils.findRequiredViewAsType(source, R.id.rgGroup, "field 'searchGroup'", RadioGroup.class);
    target.rbUnit = Utils.findRequiredViewAsType(source, R.id.rbUnit, "field 'rbUnit'", RadioButton.class);
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rbGroup, "field 'rbGroup'", RadioButton.class);
    target.rbGlobal = Utils.findRequiredViewAsType(source, R.id.rbGlobal, "field 'rbGlobal'", RadioButton.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
    target.llIndividual = Utils.findRequiredViewAsType(source, R.id.llIndividual, "field 'llIndividual'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    PushNotificationActivity target = this.target;
    // Stops a second unbind from nulling fields that may have been bound again since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mProgressBar = null;
    target.mOptions = null;
    target.spnGroup = null;
    target.mJbvnlOptions = null;
    target.mJbvnlOptionsContainer = null;
    target.mNames = null;
    target.mNamesContainer = null;
    target.mTitle = null;
    target.mMessage = null;
    target.mSend = null;
    target.searchGroup = null;
    target.rbUnit = null;
    target.rbGroup = null;
    target.rbGlobal = null;
    target.llGroup = null;
    target.llIndividual = null;
    target.root = null;

    // Runs after the target fields are cleared. mSendView holds its own reference, so the listener
    // can still be detached here.
    mSendView.setOnClickListener(null);
    mSendView = null;
  }
}
