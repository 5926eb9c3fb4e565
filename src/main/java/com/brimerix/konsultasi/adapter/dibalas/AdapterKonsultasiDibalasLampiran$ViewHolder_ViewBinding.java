/*
 * Connects the two ImageViews, the VideoView, the TextView and the ProgressBar of
 * AdapterKonsultasiDibalasLampiran.ViewHolder to views under the row root by id, and releases them
 * on unbind. Each lookup checks the view's type as well as its presence, so an id bound to another
 * widget class fails in the constructor with the quoted field name.
 */
package com.brimerix.konsultasi.adapter.dibalas;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiDibalasLampiran$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind.
   */
  private AdapterKonsultasiDibalasLampiran.ViewHolder target;

  public AdapterKonsultasiDibalasLampiran$ViewHolder_ViewBinding(
      AdapterKonsultasiDibalasLampiran.ViewHolder target, View source) {
    this.target = target;

    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiDibalasLampiran.ViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise clear already-null fields without any
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the row views be collected even if the holder lives on.
    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
