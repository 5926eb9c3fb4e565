/*
 * Fills the five view fields of AdapterKonsultasiPenilaianLampiran.ViewHolder: two ImageViews, a
 * VideoView, a TextView and a ProgressBar. The constructor looks up each one by id and checks its
 * type. unbind clears the fields and the stored holder, and throws if the binding was already
 * cleared.
 */
package com.brimerix.konsultasi.adapter.penilaian;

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
import com.brimerix.konsultasi.adapter.penilaian.AdapterKonsultasiPenilaianLampiran.ViewHolder;

public class AdapterKonsultasiPenilaianLampiran$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public AdapterKonsultasiPenilaianLampiran$ViewHolder_ViewBinding(ViewHolder target,
      View source) {
    this.target = target;

    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    // Because the field is typed as VideoView, a view of another class under this id fails here at
    // bind time rather than at first use.
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means any later unbind hits the check above.
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
