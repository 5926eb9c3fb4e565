/*
 * Wires the image, type icon, video, caption and progress views of one attachment row into the
 * AdapterKonsultasiSelesaiPilihLampiran ViewHolder and clears them again. The constructor fills
 * the fields, and unbind may run only once after that.
 */
package com.brimerix.konsultasi.adapter.selesai;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiSelesaiPilihLampiran$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private AdapterKonsultasiSelesaiPilihLampiran.ViewHolder target;

  @UiThread
  public AdapterKonsultasiSelesaiPilihLampiran$ViewHolder_ViewBinding(AdapterKonsultasiSelesaiPilihLampiran.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, such as ivFotoUpload
    // not being an ImageView.
    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    // Requires a VideoView in the row layout; the adapter plays video previews through it.
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    // The progress bar that the adapter shows while media loads.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterKonsultasiSelesaiPilihLampiran.ViewHolder target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
