/*
 * Looks up the five views of an attachment row (two images, a video view, a caption and a progress
 * bar) by resource id and stores them in an AdapterKonsultasiProsesLampiran.ViewHolder, then
 * clears them on unbind. It has the same shape as the penilaian adapter's binding but targets this
 * package's holder.
 */
package com.brimerix.konsultasi.adapter.proses;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiProsesLampiran$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiProsesLampiran.ViewHolder target;

  public AdapterKonsultasiProsesLampiran$ViewHolder_ViewBinding(
      AdapterKonsultasiProsesLampiran.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field when the id is absent or the view has another
    // type.
    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiProsesLampiran.ViewHolder target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared, and unbinding
    // again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
