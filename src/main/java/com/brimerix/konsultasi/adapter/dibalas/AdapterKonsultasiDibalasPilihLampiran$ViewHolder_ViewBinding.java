/*
 * Connects a ViewHolder's five view fields to the views of an inflated item layout, and later
 * disconnects them. The constructor looks up each view by its resource ID inside the given source
 * view and casts it to the field's type. It fails with an exception when an ID is absent or of the
 * wrong type. unbind clears the fields and the stored target, so it can succeed only once.
 */
package com.brimerix.konsultasi.adapter.dibalas;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiDibalasPilihLampiran$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiDibalasPilihLampiran.ViewHolder target;

  @UiThread
  public AdapterKonsultasiDibalasPilihLampiran$ViewHolder_ViewBinding(
      AdapterKonsultasiDibalasPilihLampiran.ViewHolder target, View source) {
    this.target = target;

    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiDibalasPilihLampiran.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call is rejected with an exception
    // rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
