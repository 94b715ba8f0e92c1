/*
 * Binds the three row views of one login/logout list item onto the adapter's ViewHolder fields.
 * The constructor looks each view up by id in the inflated row and fails fast if one is missing or
 * has the wrong type; unbind nulls the same fields again.
 */
package com.gardera.atp.atpotp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;

public class AtpOtpLoginActivity$LoginLogoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AtpOtpLoginActivity.LoginLogoutAdapter.ViewHolder target;

  public AtpOtpLoginActivity$LoginLogoutAdapter$ViewHolder_ViewBinding(
      AtpOtpLoginActivity.LoginLogoutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemMachineCode = Utils.findRequiredViewAsType(source, R.id.item_machine_code, "field 'mItemMachineCode'", TextView.class);
    target.mItemLogin = Utils.findRequiredViewAsType(source, R.id.item_login, "field 'mItemLogin'", ListItemView.class);
    target.mItemLogOut = Utils.findRequiredViewAsType(source, R.id.item_log_out, "field 'mItemLogOut'", ListItemView.class);
  }

  @Override
  public void unbind() {
    AtpOtpLoginActivity.LoginLogoutAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemMachineCode = null;
    target.mItemLogin = null;
    target.mItemLogOut = null;
  }
}
