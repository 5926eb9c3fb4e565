/*
 * Binds the six views of LoginActivity (email, password, login button, register, reset
 * password and support links) from its layout into the activity's fields, and clears
 * them again on unbind.
 */
package com.brimerix.konsultasi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears target, and a null target marks the bindings as already released.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // This constructor searches the window's decor view, so it works only after setContentView has
    // attached the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.btnDaftarAkun = Utils.findRequiredViewAsType(source, R.id.btnDaftarAkun, "field 'btnDaftarAkun'", TextView.class);
    target.btnResetPassword = Utils.findRequiredViewAsType(source, R.id.btnResetPassword, "field 'btnResetPassword'", TextView.class);
    target.tvTeamSupport = Utils.findRequiredViewAsType(source, R.id.tvTeamSupport, "field 'tvTeamSupport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null drops the activity's references to the layout's views.
    target.edEmail = null;
    target.edPassword = null;
    target.btnLogin = null;
    target.btnDaftarAkun = null;
    target.btnResetPassword = null;
    target.tvTeamSupport = null;
  }
}
