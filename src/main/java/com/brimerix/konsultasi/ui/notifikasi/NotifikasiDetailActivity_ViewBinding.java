/*
 * Binds each view field of NotifikasiDetailActivity to the matching layout id and sets those
 * fields back to null on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches any root it is given. Utils.findRequiredViewAsType
 * throws, naming the field, when an id is missing or has another view type, so a layout mismatch
 * surfaces at bind time rather than as a null later.
 */
package com.brimerix.konsultasi.ui.notifikasi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NotifikasiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private NotifikasiDetailActivity target;

  public NotifikasiDetailActivity_ViewBinding(NotifikasiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotifikasiDetailActivity_ViewBinding(NotifikasiDetailActivity target, View source) {
    this.target = target;

    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
    target.tvJudul = Utils.findRequiredViewAsType(source, R.id.tvJudul, "field 'tvJudul'", TextView.class);
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
    target.tvNomorKonsultasi = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasi, "field 'tvNomorKonsultasi'", TextView.class);
    target.tvKategoriKonsultasi = Utils.findRequiredViewAsType(source, R.id.tvKategoriKonsultasi, "field 'tvKategoriKonsultasi'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvNamaPengirim = Utils.findRequiredViewAsType(source, R.id.tvNamaPengirim, "field 'tvNamaPengirim'", TextView.class);
    target.tvBaca = Utils.findRequiredViewAsType(source, R.id.tvBaca, "field 'tvBaca'", TextView.class);
  }

  @Override
  public void unbind() {
    NotifikasiDetailActivity target = this.target;
    // A second unbind throws, so each binding object can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_navigation = null;
    target.tvJudul = null;
    target.tvTanggal = null;
    target.tvNomorKonsultasi = null;
    target.tvKategoriKonsultasi = null;
    target.tvStatus = null;
    target.tvNamaPengirim = null;
    target.tvBaca = null;
  }
}
