/*
 * Looks up the five attachment-row views in a holder's inflated layout by resource id, stores them
 * in the holder's fields, and clears those fields again on unbind. ButterKnife.bind on the holder
 * finds this class by the holder's class name plus the _ViewBinding suffix, so the two names must
 * stay in step.
 */
package com.brimerix.konsultasi.adapter.penilaian;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiPenilaianPilihLampiran$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null to mark the bindings as cleared.
   */
  private AdapterKonsultasiPenilaianPilihLampiran.ViewHolder target;

  public AdapterKonsultasiPenilaianPilihLampiran$ViewHolder_ViewBinding(AdapterKonsultasiPenilaianPilihLampiran.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view is of another type, so a layout change shows up at bind time.
    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiPenilaianPilihLampiran.ViewHolder target = this.target;
    // A second unbind finds null here and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
