/*
 * Looks up each view that VerifikasiActivity marks with @BindView inside a root view, assigns it
 * to the matching field, and clears those fields again in unbind. The one-argument constructor
 * uses the activity window's decor view as that root. findRequiredViewAsType raises an error
 * naming the field when an id is absent or its view has another type.
 */
package com.brimerix.konsultasi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VerifikasiActivity_ViewBinding implements Unbinder {
  private VerifikasiActivity target;

  public VerifikasiActivity_ViewBinding(VerifikasiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifikasiActivity_ViewBinding(VerifikasiActivity target, View source) {
    this.target = target;

    target.edKodeVerifikasi = Utils.findRequiredViewAsType(source, R.id.edKodeVerifikasi, "field 'edKodeVerifikasi'", EditText.class);
    target.tvKodeVerifikasi = Utils.findRequiredViewAsType(source, R.id.tvKodeVerifikasi, "field 'tvKodeVerifikasi'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnKirim = Utils.findRequiredViewAsType(source, R.id.btnKirim, "field 'btnKirim'", Button.class);
    target.tvTeamSupport = Utils.findRequiredViewAsType(source, R.id.tvTeamSupport, "field 'tvTeamSupport'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifikasiActivity target = this.target;
    // Unbinding works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edKodeVerifikasi = null;
    target.tvKodeVerifikasi = null;
    target.progressBar = null;
    target.btnKirim = null;
    target.tvTeamSupport = null;
    target.tvTimer = null;
  }
}
