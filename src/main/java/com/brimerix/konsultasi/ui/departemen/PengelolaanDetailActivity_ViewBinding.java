/*
 * Looks up and clears the two text view fields of PengelolaanDetailActivity, either from the
 * activity's decor view or from a supplied root view.
 */
package com.brimerix.konsultasi.ui.departemen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class PengelolaanDetailActivity_ViewBinding implements Unbinder {
  private PengelolaanDetailActivity target;

  public PengelolaanDetailActivity_ViewBinding(PengelolaanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PengelolaanDetailActivity_ViewBinding(PengelolaanDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from source or does not name a TextView, and puts the field name
    // in the message.
    target.tvNamaKategori = Utils.findRequiredViewAsType(source, R.id.tvNamaKategori, "field 'tvNamaKategori'", TextView.class);
    target.tvKetKategori = Utils.findRequiredViewAsType(source, R.id.tvKetKategori, "field 'tvKetKategori'", TextView.class);
  }

  @Override
  public void unbind() {
    PengelolaanDetailActivity target = this.target;
    // target is nulled just below, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamaKategori = null;
    target.tvKetKategori = null;
  }
}
