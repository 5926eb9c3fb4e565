/*
 * Fills the four TextView fields of an AdapterKonsultasiBaruPilih.ViewHolder by finding each view
 * by id in the row view, and unbind sets them back to null. The holder is kept as target only
 * until the first unbind, so a second unbind call throws IllegalStateException.
 */
package com.brimerix.konsultasi.adapter.baru;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiBaruPilih$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiBaruPilih.ViewHolder target;

  @UiThread
  public AdapterKonsultasiBaruPilih$ViewHolder_ViewBinding(AdapterKonsultasiBaruPilih.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at construction if the id is missing from the row layout or the view is
    // not a TextView, and the message names the field.
    target.tvNamaSend = Utils.findRequiredViewAsType(source, R.id.tvNamaSend, "field 'tvNamaSend'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvKet = Utils.findRequiredViewAsType(source, R.id.tvKet, "field 'tvKet'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterKonsultasiBaruPilih.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind hits the null check instead of
    // touching a released holder.
    this.target = null;

    target.tvNamaSend = null;
    target.tvTgl = null;
    target.tvKet = null;
    target.tvLampiran = null;
  }
}
