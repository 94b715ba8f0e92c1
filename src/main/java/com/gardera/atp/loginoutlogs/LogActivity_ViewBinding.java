/*
 * Binds the log screen's views and click handlers by id and undoes all of it in unbind. The
 * one-argument constructor binds against the activity window's decor view. The toolbar sends taps
 * to click(), while the search button, the operator details button and the date container all send
 * them to actions(view), which tells them apart by id. Each clickable view is also kept in its own
 * field so that unbind can detach its listener.
 */
package com.gardera.atp.loginoutlogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class LogActivity_ViewBinding implements Unbinder {
  private LogActivity target;

  private View view7f0902e4;

  private View view7f09025c;

  private View view7f090089;

  private View view7f090180;

  public LogActivity_ViewBinding(LogActivity target) {
    // The decor view contains the whole window, so every id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public LogActivity_ViewBinding(final LogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar' and method 'click'");
    target.mToolbar = Utils.castView(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Kept only so that unbind can remove the listener from this view.
    view7f0902e4 = view;
    // A debouncing listener filters out rapid repeat taps, so a quick double tap calls click()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mLogDate = Utils.findRequiredViewAsType(source, R.id.log_date, "field 'mLogDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'actions'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", AppCompatButton.class);
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_operatordetails, "field 'btnOperatorDetails' and method 'actions'");
    target.btnOperatorDetails = Utils.castView(view, R.id.btn_operatordetails, "field 'btnOperatorDetails'", AppCompatButton.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    target.mTableContainer = Utils.findRequiredViewAsType(source, R.id.table_container, "field 'mTableContainer'", TableLayout.class);
    // The date container has no field in the activity, so this view is stored here solely to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.log_date_container, "method 'actions'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means that a second unbind throws above instead of running again.
    this.target = null;

    target.mToolbar = null;
    target.mProgressBar = null;
    target.mLogDate = null;
    target.mSearch = null;
    target.mRoot = null;
    target.btnOperatorDetails = null;
    target.mTableContainer = null;

    // Detaching the listeners stops these views from holding on to the activity through the
    // anonymous handlers.
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
  }
}
