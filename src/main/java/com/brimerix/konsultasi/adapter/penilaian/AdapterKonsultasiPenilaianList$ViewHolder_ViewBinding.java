/*
 * Fills the five TextView fields of AdapterKonsultasiPenilaianList.ViewHolder by id from one row
 * view and clears them again in unbind. unbind throws if the binding was already cleared.
 */
package com.brimerix.konsultasi.adapter.penilaian;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.penilaian.AdapterKonsultasiPenilaianList.ViewHolder;

public class AdapterKonsultasiPenilaianList$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public AdapterKonsultasiPenilaianList$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView; the quoted
    // name is used only in that error.
    target.tvNamaSend = Utils.findRequiredViewAsType(source, R.id.tvNamaSend, "field 'tvNamaSend'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvKet = Utils.findRequiredViewAsType(source, R.id.tvKet, "field 'tvKet'", TextView.class);
    target.tvKetStatus = Utils.findRequiredViewAsType(source, R.id.tvKetStatus, "field 'tvKetStatus'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind always fails the null check.
    this.target = null;

    target.tvNamaSend = null;
    target.tvTgl = null;
    target.tvKet = null;
    target.tvKetStatus = null;
    target.tvLampiran = null;
  }
}
