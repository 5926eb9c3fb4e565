/*
 * Binds the four TextView fields of AdapterKonsultasiDibalasList.ViewHolder to the views with
 * matching ids under the row root, and nulls them on unbind. Every lookup runs in the constructor,
 * so a missing id or a view that is not a TextView fails there rather than at first use.
 */
package com.brimerix.konsultasi.adapter.dibalas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiDibalasList$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; after that, any further unbind throws.
   */
  private AdapterKonsultasiDibalasList.ViewHolder target;

  public AdapterKonsultasiDibalasList$ViewHolder_ViewBinding(
      AdapterKonsultasiDibalasList.ViewHolder target, View source) {
    this.target = target;

    target.tvNamaSend = Utils.findRequiredViewAsType(source, R.id.tvNamaSend, "field 'tvNamaSend'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvKet = Utils.findRequiredViewAsType(source, R.id.tvKet, "field 'tvKet'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiDibalasList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; the views themselves are left untouched.
    target.tvNamaSend = null;
    target.tvTgl = null;
    target.tvKet = null;
    target.tvLampiran = null;
  }
}
