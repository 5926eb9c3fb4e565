/*
 * Fills the eight TextView fields of AdapterKonsultasiPenilaian.ViewHolder from one row view and
 * later clears them. The constructor looks up each field by its id in the given source view.
 * unbind first drops the stored holder and then nulls the same eight fields, so calling it a
 * second time throws instead of running twice.
 */
package com.brimerix.konsultasi.adapter.penilaian;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.penilaian.AdapterKonsultasiPenilaian.ViewHolder;

public class AdapterKonsultasiPenilaian$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, and that null is how a repeat unbind
   * call is detected.
   */
  private ViewHolder target;

  @UiThread
  public AdapterKonsultasiPenilaian$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or if the view is not a
    // TextView; the quoted field name only goes into that error message.
    target.tvJudul = Utils.findRequiredViewAsType(source, R.id.tvJudul, "field 'tvJudul'", TextView.class);
    target.tvKategori = Utils.findRequiredViewAsType(source, R.id.tvKategori, "field 'tvKategori'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvJmlData = Utils.findRequiredViewAsType(source, R.id.tvJmlData, "field 'tvJmlData'", TextView.class);
    target.tvDepartemen = Utils.findRequiredViewAsType(source, R.id.tvDepartemen, "field 'tvDepartemen'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
    target.tvNilai = Utils.findRequiredViewAsType(source, R.id.tvNilai, "field 'tvNilai'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so an unbind that fails partway still counts as
    // done.
    this.target = null;

    target.tvJudul = null;
    target.tvKategori = null;
    target.tvTgl = null;
    target.tvJmlData = null;
    target.tvDepartemen = null;
    target.tvLampiran = null;
    target.tvNilai = null;
    target.tvFeedback = null;
  }
}
