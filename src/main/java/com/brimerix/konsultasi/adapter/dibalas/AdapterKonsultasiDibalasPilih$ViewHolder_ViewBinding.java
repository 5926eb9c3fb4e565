/*
 * Looks up the four TextViews of a reply row by id and stores them in the holder's fields when
 * constructed, then nulls those fields on unbind. Construction must come first; unbind may be
 * called only once per instance.
 */
package com.brimerix.konsultasi.adapter.dibalas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.dibalas.AdapterKonsultasiDibalasPilih.ViewHolder;

public class AdapterKonsultasiDibalasPilih$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  public AdapterKonsultasiDibalasPilih$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Required lookup: it throws if the row layout lacks this id, and the quoted text names the
    // field in the error.
    target.tvNamaSend = Utils.findRequiredViewAsType(source, R.id.tvNamaSend, "field 'tvNamaSend'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvKet = Utils.findRequiredViewAsType(source, R.id.tvKet, "field 'tvKet'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    // The target was nulled by an earlier unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamaSend = null;
    target.tvTgl = null;
    target.tvKet = null;
    target.tvLampiran = null;
  }
}
