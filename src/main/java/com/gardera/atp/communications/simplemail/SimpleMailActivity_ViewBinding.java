/*
 * Binds SimpleMailActivity to its layout. The constructor finds each required view by id, casts it
 * to its field's type and assigns it. It then attaches debounced click listeners to the send and
 * search views, and both listeners call the activity's onViewClicked. unbind clears every field it
 * assigned and removes both listeners, and it throws if called a second time.
 */
package com.gardera.atp.communications.simplemail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SimpleMailActivity_ViewBinding implements Unbinder {
  private SimpleMailActivity target;

  /**
   * The send and search views are not activity fields, so they are kept here only so unbind can
   * detach their listeners.
   */
  private View mSendView;

  private View mSearchView;

  public SimpleMailActivity_ViewBinding(SimpleMailActivity target) {
    // Uses the decor view as the search root, so every id must be present in the activity's
    // content or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SimpleMailActivity_ViewBinding(final SimpleMailActivity target, View source) {
    this.target = target;

    View view;
    target.mOptionsSpinner = Utils.findRequiredViewAsType(source, R.id.options, "field 'mOptionsSpinner'", Spinner.class);
    target.mJBVNLOptionsContainer = Utils.findRequiredViewAsType(source, R.id.jbvnl_options_container, "field 'mJBVNLOptionsContainer'", ViewGroup.class);
    target.mJBVNLOptionsSpinner = Utils.findRequiredViewAsType(source, R.id.jbvnl_options, "field 'mJBVNLOptionsSpinner'", Spinner.class);
    target.mNamesSpinner = Utils.findRequiredViewAsType(source, R.id.list_names, "field 'mNamesSpinner'", Spinner.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", MaterialProgressBar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'mProgressBar2'", ProgressBar.class);
    target.mNamesContainer = Utils.findRequiredViewAsType(source, R.id.names_container, "field 'mNamesContainer'", CardView.class);
    target.mDrawerView = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'mDrawerView'", LinearLayout.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'mSubject'", TextInputEditText.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextInputEditText.class);
    // Looked up only for its click, so the description names the method and no field. That text
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    mSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    mSearchView = view;
    // Search shares the handler with send; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleMailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionsSpinner = null;
    target.mJBVNLOptionsContainer = null;
    target.mJBVNLOptionsSpinner = null;
    target.mNamesSpinner = null;
    target.mToolbar = null;
    target.mProgressBar = null;
    target.mRoot = null;
    target.mProgressBar2 = null;
    target.mNamesContainer = null;
    target.mDrawerView = null;
    target.mSubject = null;
    target.mBody = null;

    // Detached after the fields are nulled, using the references kept in this class.
    mSendView.setOnClickListener(null);
    mSendView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}
