/*
 * ButterKnife creates this class when CommunicationActivity binds. It looks up the toolbar and
 * four clickable views under the given root and sends every click on them to onViewClicked. It
 * keeps the four views so that unbind can remove their listeners and let go of them, and it can be
 * unbound only once.
 */
package com.gardera.atp.communications;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class CommunicationActivity_ViewBinding implements Unbinder {
  private CommunicationActivity target;

  private View mSimpleSmsView;

  private View mBulkSmsView;

  private View mSimpleMailView;

  private View mPushNotificationView;

  public CommunicationActivity_ViewBinding(CommunicationActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommunicationActivity_ViewBinding(final CommunicationActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the layout, the lookup throws with this description in its message, so a
    // missing view fails at bind time rather than at first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.simple_sms, "method 'onViewClicked'");
    mSimpleSmsView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the first one, so a fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bulk_sms, "method 'onViewClicked'");
    mBulkSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_mail, "method 'onViewClicked'");
    mSimpleMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_notification, "method 'onViewClicked'");
    mPushNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommunicationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets neither the activity nor this binder points at the bound views.
    target.mToolbar = null;

    mSimpleSmsView.setOnClickListener(null);
    mSimpleSmsView = null;
    mBulkSmsView.setOnClickListener(null);
    mBulkSmsView = null;
    mSimpleMailView.setOnClickListener(null);
    mSimpleMailView = null;
    mPushNotificationView.setOnClickListener(null);
    mPushNotificationView = null;
  }
}
