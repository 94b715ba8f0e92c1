/*
 * Connects SimpleSmsActivity's annotated fields to the views in its layout and wires its two
 * buttons. The constructor looks up each id under the given root, which is the window's decor view
 * by default, and casts each view to the field's type; a required lookup throws if the view is
 * missing. Check and send each get a debounced click listener that forwards to onViewClicked, and
 * both views are kept so unbind can detach those listeners. unbind may run once: it nulls every
 * bound field on the activity and drops the target.
 */
package com.gardera.atp.communications.simplesms;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.gardera.atp.R;

public class SimpleSmsActivity_ViewBinding implements Unbinder {
  private SimpleSmsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the check button; mSendView does the same
   * for send.
   */
  private View mCheckView;

  private View mSendView;

  public SimpleSmsActivity_ViewBinding(SimpleSmsActivity target) {
    // Uses the whole window as the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SimpleSmsActivity_ViewBinding(final SimpleSmsActivity target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowable, "field 'mFlowLayout'", FlowLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mOptions = Utils.findRequiredViewAsType(source, R.id.options, "field 'mOptions'", AppCompatSpinner.class);
    target.mJbvnlOptions = Utils.findRequiredViewAsType(source, R.id.jbvnl_options, "field 'mJbvnlOptions'", AppCompatSpinner.class);
    target.mJbvnlOptionsContainer = Utils.findRequiredView(source, R.id.jbvnl_options_container, "field 'mJbvnlOptionsContainer'");
    target.mNames = Utils.findRequiredViewAsType(source, R.id.list_names, "field 'mNames'", Spinner.class);
    target.mNamesContainer = Utils.findRequiredView(source, R.id.names_container, "field 'mNamesContainer'");
    target.mTemplates = Utils.findRequiredViewAsType(source, R.id.templates, "field 'mTemplates'", AppCompatSpinner.class);
    target.mTemplatesContainer = Utils.findRequiredView(source, R.id.templates_container, "field 'mTemplatesContainer'");
    target.mFinalMessage = Utils.findRequiredViewAsType(source, R.id.final_message, "field 'mFinalMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'mCheck' and method 'onViewClicked'");
    target.mCheck = Utils.castView(view, R.id.check, "field 'mCheck'", AppCompatButton.class);
    mCheckView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap on a
    // button leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", AppCompatButton.class);
    mSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    // The list holds the same check and send views as mCheck and mSend, with nulls filtered out.
    target.mButtonList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.check, "field 'mButtonList'", AppCompatButton.class), 
        Utils.findRequiredViewAsType(source, R.id.send, "field 'mButtonList'", AppCompatButton.class));
  }

  @Override
  public void unbind() {
    SimpleSmsActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.mToolbar = null;
    target.mProgressBar = null;
    target.mOptions = null;
    target.mJbvnlOptions = null;
    target.mJbvnlOptionsContainer = null;
    target.mNames = null;
    target.mNamesContainer = null;
    target.mTemplates = null;
    target.mTemplatesContainer = null;
    target.mFinalMessage = null;
    target.mCheck = null;
    target.mSend = null;
    target.mRoot = null;
    target.mButtonList = null;

    // Listeners are removed from the saved views rather than the fields, because the fields were
    // nulled above.
    mCheckView.setOnClickListener(null);
    mCheckView = null;
    mSendView.setOnClickListener(null);
    mSendView = null;
  }
}
