/*
 * Connects the activity's views and clicks. The constructor fills the toolbar, list, progress bar
 * and date label fields by id. It also attaches debouncing click listeners to the date and search
 * views, and both listeners call actions. unbind undoes all of this and may run only once.
 */
package com.gardera.atp.atpotp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class AtpOtpLoginActivity_ViewBinding implements Unbinder {
  private AtpOtpLoginActivity target;

  private View view7f0900d1;

  private View view7f09025c;

  /**
   * Without an explicit source, views are looked up in the window's decor view, so the layout must
   * already be set when this runs.
   */
  public AtpOtpLoginActivity_ViewBinding(AtpOtpLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtpOtpLoginActivity_ViewBinding(final AtpOtpLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mLogDate = Utils.findRequiredViewAsType(source, R.id.log_date, "field 'mLogDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date, "method 'actions'");
    // The view is kept so that unbind can detach this listener later.
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actions(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'actions'");
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actions(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AtpOtpLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mLogDate = null;

    // Detaching the listeners stops a later click from calling actions on an unbound activity.
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
  }
}
