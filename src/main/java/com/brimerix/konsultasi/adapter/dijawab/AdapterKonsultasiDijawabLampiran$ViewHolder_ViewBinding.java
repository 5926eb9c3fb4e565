/*
 * Connects a ViewHolder of AdapterKonsultasiDijawabLampiran to its row layout. The constructor
 * finds two ImageViews, a VideoView, a TextView and a ProgressBar by id and stores them in the
 * holder, and unbind nulls those fields. It is created through ButterKnife.bind, and it can be
 * unbound only once.
 */
package com.brimerix.konsultasi.adapter.dijawab;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiDijawabLampiran$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiDijawabLampiran.ViewHolder target;

  public AdapterKonsultasiDijawabLampiran$ViewHolder_ViewBinding(
      AdapterKonsultasiDijawabLampiran.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or names a view of another type; the
    // quoted name labels that error.
    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiDijawabLampiran.ViewHolder target = this.target;
    // Repeating unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
