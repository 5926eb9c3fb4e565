/*
 * Connects a ViewHolder of AdapterKonsultasiDijawab to its row layout. The constructor looks up
 * six TextViews by id in the source view and stores them in the holder's fields, and unbind clears
 * them again. ButterKnife.bind in the holder's constructor creates this object, and unbind can
 * succeed only once because the first call drops the target reference.
 */
package com.brimerix.konsultasi.adapter.dijawab;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiDijawab$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiDijawab.ViewHolder target;

  public AdapterKonsultasiDijawab$ViewHolder_ViewBinding(AdapterKonsultasiDijawab.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id that is a TextView, otherwise it throws; the quoted
    // field name is used in that error message.
    target.tvJudul = Utils.findRequiredViewAsType(source, R.id.tvJudul, "field 'tvJudul'", TextView.class);
    target.tvKategori = Utils.findRequiredViewAsType(source, R.id.tvKategori, "field 'tvKategori'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvJmlData = Utils.findRequiredViewAsType(source, R.id.tvJmlData, "field 'tvJmlData'", TextView.class);
    target.tvDepartemen = Utils.findRequiredViewAsType(source, R.id.tvDepartemen, "field 'tvDepartemen'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiDijawab.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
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
