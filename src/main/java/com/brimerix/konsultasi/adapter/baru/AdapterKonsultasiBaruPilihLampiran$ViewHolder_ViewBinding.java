/*
 * Looks up the holder's two image views, its video view, caption text and progress bar by id in
 * the row view, and stores them in its fields; unbind sets them back to null. The holder is kept
 * as target until the first unbind clears it, so calling unbind again throws
 * IllegalStateException.
 */
package com.brimerix.konsultasi.adapter.baru;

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

public class AdapterKonsultasiBaruPilihLampiran$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiBaruPilihLampiran.ViewHolder target;

  @UiThread
  public AdapterKonsultasiBaruPilihLampiran$ViewHolder_ViewBinding(
      AdapterKonsultasiBaruPilihLampiran.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if the id is missing or the view has a different type,
    // and the message names the field, so the row layout must contain all five views.
    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterKonsultasiBaruPilihLampiran.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the null check above rejects any repeated unbind.
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
