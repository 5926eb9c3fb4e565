/*
 * Looks up the image views, the video view, the caption and the progress bar of an attachment row
 * by id and stores them in AdapterKonsultasiProsesPilihLampiran.ViewHolder; unbind() clears all
 * five.
 */
package com.brimerix.konsultasi.adapter.proses;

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

public class AdapterKonsultasiProsesPilihLampiran$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiProsesPilihLampiran.ViewHolder target;

  @UiThread
  public AdapterKonsultasiProsesPilihLampiran$ViewHolder_ViewBinding(
      AdapterKonsultasiProsesPilihLampiran.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both the id and the view type, so item_foto_list must hold these ids with
    // matching widget types; for example, vvVideoRecord must be a VideoView.
    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterKonsultasiProsesPilihLampiran.ViewHolder target = this.target;
    // A second unbind() call fails here, because target is set to null below before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
