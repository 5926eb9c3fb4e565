/*
 * Wires the six TextView fields of AdapterKonsultasiBaru.ViewHolder to views under a row's root
 * view and can clear them again through ButterKnife's Unbinder contract. The constructor looks up
 * each id under the source view and stores it in the holder, and unbind later nulls the same
 * fields.
 */
package com.brimerix.konsultasi.adapter.baru;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiBaru$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiBaru.ViewHolder target;

  public AdapterKonsultasiBaru$ViewHolder_ViewBinding(AdapterKonsultasiBaru.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not a
    // TextView, and the quoted field name goes into that error message.
    target.tvJudul = Utils.findRequiredViewAsType(source, R.id.tvJudul, "field 'tvJudul'", TextView.class);
    target.tvKategori = Utils.findRequiredViewAsType(source, R.id.tvKategori, "field 'tvKategori'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvJmlData = Utils.findRequiredViewAsType(source, R.id.tvJmlData, "field 'tvJmlData'", TextView.class);
    target.tvDepartemen = Utils.findRequiredViewAsType(source, R.id.tvDepartemen, "field 'tvDepartemen'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiBaru.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws; callers must
    // unbind at most once.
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
