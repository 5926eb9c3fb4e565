/*
 * Wires the five views of an attachment list row into the matching fields of an
 * AdapterKonsultasiLampiran.ViewHolder, and clears them again on unbind. The constructor looks up
 * each view by id in the row. unbind nulls both its own target and the holder's fields, so each
 * instance can be unbound only once.
 */
package com.brimerix.konsultasi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterKonsultasiLampiran$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKonsultasiLampiran.ViewHolder target;

  public AdapterKonsultasiLampiran$ViewHolder_ViewBinding(AdapterKonsultasiLampiran.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks the id or holds a
    // view of another type, so item_foto_list must contain all five ids with these view classes.
    target.ivFotoUpload = Utils.findRequiredViewAsType(source, R.id.ivFotoUpload, "field 'ivFotoUpload'", ImageView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.ivTypeImage, "field 'ivTypeImage'", ImageView.class);
    target.vvVideoRecord = Utils.findRequiredViewAsType(source, R.id.vvVideoRecord, "field 'vvVideoRecord'", VideoView.class);
    target.tvKetFotoUpload = Utils.findRequiredViewAsType(source, R.id.tvKetFotoUpload, "field 'tvKetFotoUpload'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterKonsultasiLampiran.ViewHolder target = this.target;
    // A second unbind finds the target already nulled by the first and fails here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFotoUpload = null;
    target.ivTypeImage = null;
    target.vvVideoRecord = null;
    target.tvKetFotoUpload = null;
    target.progress = null;
  }
}
