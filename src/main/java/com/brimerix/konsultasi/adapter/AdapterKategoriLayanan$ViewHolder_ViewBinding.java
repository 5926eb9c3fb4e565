/*
 * Connects one category row's holder to its name TextView. The constructor assigns the field from
 * the row view, and unbind clears it once and throws if called again.
 */
package com.brimerix.konsultasi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

/**
 * Fills the category row's name view by id; a missing id fails when the holder is created.
 */
public class AdapterKategoriLayanan$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKategoriLayanan.ViewHolder target;

  /**
   * source is the row view passed by ButterKnife.bind in the holder, so the lookup searches only
   * that row.
   */
  public AdapterKategoriLayanan$ViewHolder_ViewBinding(AdapterKategoriLayanan.ViewHolder target, View source) {
    this.target = target;

    target.tvNamaKategori = Utils.findRequiredViewAsType(source, R.id.tvNamaKategori, "field 'tvNamaKategori'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterKategoriLayanan.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamaKategori = null;
  }
}
