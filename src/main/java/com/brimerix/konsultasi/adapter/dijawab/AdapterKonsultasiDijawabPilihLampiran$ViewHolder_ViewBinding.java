/*
 * Finds the five child views of one attachment list item by their ids and stores them in the
 * matching fields of the given ViewHolder. unbind() later clears those fields again, and it can
 * run only once per binding.
 */
package com.brimerix.konsultasi.adapter.dijawab;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiDijawabPilihLampiran$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(). It is null after unbind(), which is how a second call
   * is detected.
   */
  private AdapterKonsultasiDijawabPilihLampiran.ViewHolder target;

  public AdapterKonsultasiDijawabPilihLampiran$ViewHolder_ViewBinding(
      AdapterKonsultasiDijawabPilihLampiran.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails straight away when the item layout has no view with that id, or when the
    // view is not of the requested class.
    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AdapterKonsultasiDijawabPilihLampiran.ViewHolder target = this.target;
    // The binding can be cleared only once. A second call finds the target already null and throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
