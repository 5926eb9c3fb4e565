/*
 * Connects the seven TextView fields of AdapterKonsultasiSelesai.ViewHolder to the views of one
 * list row, and later releases them. ButterKnife.bind in the holder's constructor creates this
 * binder, which looks up each view by id in the row. unbind can only be called after binding, and
 * only once.
 */
package com.brimerix.konsultasi.adapter.selesai;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiSelesai$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiSelesai.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the row layout lacks that id or the view
   * is not a TextView, so the layout and the holder fields must stay in step.
   */
  public AdapterKonsultasiSelesai$ViewHolder_ViewBinding(AdapterKonsultasiSelesai.ViewHolder target, View source) {
    this.target = target;

    target.tvJudul = Utils.findRequiredViewAsType(source, R.id.tvJudul, "field 'tvJudul'", TextView.class);
    target.tvKategori = Utils.findRequiredViewAsType(source, R.id.tvKategori, "field 'tvKategori'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvJmlData = Utils.findRequiredViewAsType(source, R.id.tvJmlData, "field 'tvJmlData'", TextView.class);
    target.tvDepartemen = Utils.findRequiredViewAsType(source, R.id.tvDepartemen, "field 'tvDepartemen'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
    target.tvPenilaian = Utils.findRequiredViewAsType(source, R.id.tvPenilaian, "field 'tvPenilaian'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiSelesai.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJudul = null;
    target.tvKategori = null;
    target.tvTgl = null;
    target.tvJmlData = null;
    target.tvDepartemen = null;
    target.tvLampiran = null;
    target.tvPenilaian = null;
  }
}
