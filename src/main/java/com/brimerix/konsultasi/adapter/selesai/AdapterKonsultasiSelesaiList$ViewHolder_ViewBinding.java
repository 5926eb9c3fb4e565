/*
 * Wires the five TextViews of one row of the AdapterKonsultasiSelesaiList layout into its
 * ViewHolder and later clears them. The constructor fills the fields; unbind may run once after
 * that, and a second call throws.
 */
package com.brimerix.konsultasi.adapter.selesai;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiSelesaiList$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder's fields; null after unbind marks the binding as
   * cleared.
   */
  private AdapterKonsultasiSelesaiList.ViewHolder target;

  @UiThread
  public AdapterKonsultasiSelesaiList$ViewHolder_ViewBinding(AdapterKonsultasiSelesaiList.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing from the row or is not a TextView; the quoted field
    // name goes into that error message.
    target.tvNamaSend = Utils.findRequiredViewAsType(source, R.id.tvNamaSend, "field 'tvNamaSend'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvKet = Utils.findRequiredViewAsType(source, R.id.tvKet, "field 'tvKet'", TextView.class);
    target.tvKetStatus = Utils.findRequiredViewAsType(source, R.id.tvKetStatus, "field 'tvKetStatus'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterKonsultasiSelesaiList.ViewHolder target = this.target;
    // Nulling target before clearing fields is what makes a repeated unbind fail here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamaSend = null;
    target.tvTgl = null;
    target.tvKet = null;
    target.tvKetStatus = null;
    target.tvLampiran = null;
  }
}
