/*
 * Finds the four text views of an answered-consultation list row by id and stores them in the row
 * holder's fields, then clears those fields again on unbind. The constructor fills the fields;
 * unbind may run only once after it, because a second call finds the target already null and
 * throws.
 */
package com.brimerix.konsultasi.adapter.dijawab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiDijawabPilih$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiDijawabPilih.ViewHolder target;

  @UiThread
  public AdapterKonsultasiDijawabPilih$ViewHolder_ViewBinding(AdapterKonsultasiDijawabPilih.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or is not a TextView, and the
    // quoted field name appears in that error.
    target.tvNamaSend = Utils.findRequiredViewAsType(source, R.id.tvNamaSend, "field 'tvNamaSend'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvKet = Utils.findRequiredViewAsType(source, R.id.tvKet, "field 'tvKet'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterKonsultasiDijawabPilih.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.tvNamaSend = null;
    target.tvTgl = null;
    target.tvKet = null;
    target.tvLampiran = null;
  }
}
