/*
 * Looks up the four TextViews of an AdapterKonsultasiProsesPilih row by id and stores them in that
 * row's ViewHolder; unbind() clears them again.
 */
package com.brimerix.konsultasi.adapter.proses;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiProsesPilih$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiProsesPilih.ViewHolder target;

  @UiThread
  public AdapterKonsultasiProsesPilih$ViewHolder_ViewBinding(
      AdapterKonsultasiProsesPilih.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView, so the shared row layout must contain all four ids.
    target.tvNamaSend = Utils.findRequiredViewAsType(source, R.id.tvNamaSend, "field 'tvNamaSend'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvKet = Utils.findRequiredViewAsType(source, R.id.tvKet, "field 'tvKet'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterKonsultasiProsesPilih.ViewHolder target = this.target;
    // A second unbind() call fails here, because target is set to null below before the holder's
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamaSend = null;
    target.tvTgl = null;
    target.tvKet = null;
    target.tvLampiran = null;
  }
}
