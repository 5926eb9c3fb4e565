/*
 * Binds the five views of ResetPasswordActivity from its layout into the activity's fields, and
 * clears them again on unbind.
 */
package com.brimerix.konsultasi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // With no view given, the binding searches the window's decor view, which holds the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.edTelp = Utils.findRequiredViewAsType(source, R.id.edTelp, "field 'edTelp'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", EditText.class);
    target.btnKirim = Utils.findRequiredViewAsType(source, R.id.btnKirim, "field 'btnKirim'", Button.class);
    target.btnLoginAkun = Utils.findRequiredViewAsType(source, R.id.btnLoginAkun, "field 'btnLoginAkun'", TextView.class);
    target.tvTeamSupport = Utils.findRequiredViewAsType(source, R.id.tvTeamSupport, "field 'tvTeamSupport'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTelp = null;
    target.edEmail = null;
    target.btnKirim = null;
    target.btnLoginAkun = null;
    target.tvTeamSupport = null;
  }
}
