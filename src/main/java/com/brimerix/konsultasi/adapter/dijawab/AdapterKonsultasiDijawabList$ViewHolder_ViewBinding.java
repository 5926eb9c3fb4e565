/*
 * Connects a ViewHolder of AdapterKonsultasiDijawabList to its row layout. The constructor looks
 * up four TextViews by id and assigns them to the holder, and unbind sets them back to null. It
 * can be unbound only once.
 */
package com.brimerix.konsultasi.adapter.dijawab;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiDijawabList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiDijawabList.ViewHolder target;

  public AdapterKonsultasiDijawabList$ViewHolder_ViewBinding(
      AdapterKonsultasiDijawabList.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if the layout lacks that id or the view is not a TextView; the quoted
    // name identifies the field.
    target.tvNamaSend = Utils.findRequiredViewAsType(source, R.id.tvNamaSend, "field 'tvNamaSend'", TextView.class);
    target.tvTgl = Utils.findRequiredViewAsType(source, R.id.tvTgl, "field 'tvTgl'", TextView.class);
    target.tvKet = Utils.findRequiredViewAsType(source, R.id.tvKet, "field 'tvKet'", TextView.class);
    target.tvLampiran = Utils.findRequiredViewAsType(source, R.id.tvLampiran, "field 'tvLampiran'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiDijawabList.ViewHolder target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamaSend = null;
    target.tvTgl = null;
    target.tvKet = null;
    target.tvLampiran = null;
  }
}
