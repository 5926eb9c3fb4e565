/*
 * Connects the five views of an attachment row (two ImageViews, a VideoView, a caption TextView
 * and a ProgressBar) to AdapterKonsultasiBaruLampiran.ViewHolder and releases them on unbind. Each
 * lookup is by id under the source view with a required type check. unbind clears the stored
 * target and the holder's fields in one pass, and any later call fails.
 */
package com.brimerix.konsultasi.adapter.baru;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiBaruLampiran$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiBaruLampiran.ViewHolder target;

  public AdapterKonsultasiBaruLampiran$ViewHolder_ViewBinding(
      AdapterKonsultasiBaruLampiran.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with this field name in the
    // message, so the layout must keep all five ids with these types.
    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiBaruLampiran.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
