/*
 * Binds the four TextView fields of AdapterKonsultasiBaruList.ViewHolder (tvNamaSend, tvTgl,
 * tvKet, tvLampiran) to views under a row and clears them on unbind. Every lookup is a required,
 * typed find under the source view.
 */
package com.brimerix.konsultasi.adapter.baru;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiBaruList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiBaruList.ViewHolder target;

  public AdapterKonsultasiBaruList$ViewHolder_ViewBinding(
      AdapterKonsultasiBaruList.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a non-TextView throws during construction, naming the field in the message.
    target.tvNamaSend = Utils.findRequiredViewAsType(source, R.id.tvNamaSend, "field 'tvNamaSend'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvKet = Utils.findRequiredViewAsType(source, R.id.tvKet, "field 'tvKet'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiBaruList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, and a null target makes a second unbind throw.
    this.target = null;

    target.tvNamaSend = null;
    target.tvTgl = null;
    target.tvKet = null;
    target.tvLampiran = null;
  }
}
