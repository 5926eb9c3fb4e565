/*
 * Looks up the six text views of a consultation list row by resource id and stores them in the
 * matching AdapterKonsultasiProses.ViewHolder fields, then clears them on unbind. Each lookup
 * fails with an error naming the quoted field if the id is absent or the view is not a TextView.
 */
package com.brimerix.konsultasi.adapter.proses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiProses$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private AdapterKonsultasiProses.ViewHolder target;

  public AdapterKonsultasiProses$ViewHolder_ViewBinding(AdapterKonsultasiProses.ViewHolder target,
      View source) {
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
    AdapterKonsultasiProses.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJudul = null;
    target.tvKategori = null;
    target.tvTgl = null;
    target.tvJmlData = null;
    target.tvDepartemen = null;
    target.tvLampiran = null;
  }
}
