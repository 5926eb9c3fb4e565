/*
 * Wires the six TextView fields of AdapterKonsultasiDibalas.ViewHolder to views found by id under
 * a given root, and clears them again on unbind. The constructor does every lookup at once, so a
 * layout lacking any of the ids fails there, with the quoted field description in the error.
 */
package com.brimerix.konsultasi.adapter.dibalas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiDibalas$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private AdapterKonsultasiDibalas.ViewHolder target;

  public AdapterKonsultasiDibalas$ViewHolder_ViewBinding(
      AdapterKonsultasiDibalas.ViewHolder target, View source) {
    this.target = target;

    target.tvJudul = Utils.findRequiredViewAsType(source, R.id.tvJudul, "field 'tvJudul'", TextView.class);
    target.tvKategori = Utils.findRequiredViewAsType(source, R.id.tvKategori, "field 'tvKategori'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvJmlData = Utils.findRequiredViewAsType(source, R.id.tvJmlData, "field 'tvJmlData'", TextView.class);
    target.tvDepartemen = Utils.findRequiredViewAsType(source, R.id.tvDepartemen, "field 'tvDepartemen'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiDibalas.ViewHolder target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tvJudul = null;
    target.tvKategori = null;
    target.tvTgl = null;
    target.tvJmlData = null;
    target.tvDepartemen = null;
    target.tvLampiran = null;
  }
}
