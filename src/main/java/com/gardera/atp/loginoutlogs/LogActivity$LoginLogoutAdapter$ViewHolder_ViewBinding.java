/*
 * Looks up the three views of one login/logout list row by id inside the row view and stores them
 * in the holder's fields, and unbind later clears those fields again.
 */
package com.gardera.atp.loginoutlogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;

public class LogActivity$LoginLogoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogActivity.LoginLogoutAdapter.ViewHolder target;

  public LogActivity$LoginLogoutAdapter$ViewHolder_ViewBinding(
      LogActivity.LoginLogoutAdapter.ViewHolder target, View source) {
    // Kept so unbind can reach the holder; once unbind sets it to null, the bindings count as
    // released.
    this.target = target;

    target.mItemMachineCode = Utils.findRequiredViewAsType(source, R.id.item_machine_code, "field 'mItemMachineCode'", TextView.class);
    target.mItemLogin = Utils.findRequiredViewAsType(source, R.id.item_login, "field 'mItemLogin'", ListItemView.class);
    target.mItemLogOut = Utils.findRequiredViewAsType(source, R.id.item_log_out, "field 'mItemLogOut'", ListItemView.class);
  }

  @Override
  public void unbind() {
    LogActivity.LoginLogoutAdapter.ViewHolder target = this.target;
    // Because the first unbind nulled target, a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemMachineCode = null;
    target.mItemLogin = null;
    target.mItemLogOut = null;
  }
}
