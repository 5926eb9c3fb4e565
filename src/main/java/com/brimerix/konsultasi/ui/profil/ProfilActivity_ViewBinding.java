/*
 * Fills ProfilActivity's six annotated view fields by id from a source view, which is the decor
 * view unless one is given, and fails with an exception naming the field on a missing or mistyped
 * id. unbind nulls the same fields and may run only once. btnUbahPassword is looked up as a
 * TextView, so the layout view must be one or a subclass.
 */
package com.brimerix.konsultasi.ui.profil;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class ProfilActivity_ViewBinding implements Unbinder {
  private ProfilActivity target;

  @UiThread
  public ProfilActivity_ViewBinding(ProfilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilActivity_ViewBinding(ProfilActivity target, View source) {
    this.target = target;

    target.tvInstansi = Utils.findRequiredViewAsType(source, R.id.tvInstansi, "field 'tvInstansi'",
        TextView.class);
    target.tvNama = Utils.findRequiredViewAsType(source, R.id.tvNama, "field 'tvNama'",
        TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'",
        TextView.class);
    target.tvTelp = Utils.findRequiredViewAsType(source, R.id.tvTelp, "field 'tvTelp'",
        TextView.class);
    target.tvStatusUser = Utils.findRequiredViewAsType(source, R.id.tvStatusUser, "field 'tvStatusUser'",
        TextView.class);
    target.btnUbahPassword = Utils.findRequiredViewAsType(source, R.id.btnUbahPassword,
        "field 'btnUbahPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInstansi = null;
    target.tvNama = null;
    target.tvEmail = null;
    target.tvTelp = null;
    target.tvStatusUser = null;
    target.btnUbahPassword = null;
  }
}
