/*
 * Connects the image, video, caption and progress views of
 * AdapterKonsultasiSelesaiLampiran.ViewHolder to one attachment row, and later releases them.
 * ButterKnife.bind in the holder's constructor creates this binder.
 */
package com.brimerix.konsultasi.adapter.selesai;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiSelesaiLampiran$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiSelesaiLampiran.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the row or the view
   * has a different type.
   */
  public AdapterKonsultasiSelesaiLampiran$ViewHolder_ViewBinding(AdapterKonsultasiSelesaiLampiran.ViewHolder target, View source) {
    this.target = target;

    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiSelesaiLampiran.ViewHolder target = this.target;
    // target is cleared first, so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
