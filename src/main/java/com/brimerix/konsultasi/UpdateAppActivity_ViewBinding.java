/*
 * Binds UpdateAppActivity's text view and update button from its layout into the activity's
 * fields, and clears them on unbind.
 */
package com.brimerix.konsultasi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateAppActivity_ViewBinding implements Unbinder {
  private UpdateAppActivity target;

  public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
    // The one-argument form searches the window's decor view, which covers the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAppActivity_ViewBinding(UpdateAppActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with a message naming the field.
    target.tvUpdateApp = Utils.findRequiredViewAsType(source, R.id.tvUpdateApp, "field 'tvUpdateApp'", TextView.class);
    target.btnUpdateApp = Utils.findRequiredViewAsType(source, R.id.btnUpdateApp, "field 'btnUpdateApp'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateAppActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateApp = null;
    target.btnUpdateApp = null;
  }
}
