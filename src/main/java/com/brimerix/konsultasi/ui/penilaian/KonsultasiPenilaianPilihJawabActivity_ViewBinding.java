/*
 * Connects the activity's @BindView fields to real views. The constructors look up each required
 * id under a root view, cast it to the field's type and store it, and unbind clears those fields.
 * ButterKnife.bind on the activity creates this binder with the window's decor view as the root.
 */
package com.brimerix.konsultasi.ui.penilaian;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class KonsultasiPenilaianPilihJawabActivity_ViewBinding implements Unbinder {
  private KonsultasiPenilaianPilihJawabActivity target;

  public KonsultasiPenilaianPilihJawabActivity_ViewBinding(
      KonsultasiPenilaianPilihJawabActivity target) {
    // The decor view is the window's root, so every view set through setContentView can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public KonsultasiPenilaianPilihJawabActivity_ViewBinding(
      KonsultasiPenilaianPilihJawabActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // error message uses the quoted field description.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvKosong = Utils.findRequiredViewAsType(source, R.id.tvKosong, "field 'tvKosong'", TextView.class);
    target.tvNomorKonsultasi = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasi, "field 'tvNomorKonsultasi'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KonsultasiPenilaianPilihJawabActivity target = this.target;
    // A second unbind is rejected because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvKosong = null;
    target.tvNomorKonsultasi = null;
    target.rvList = null;
    target.refresh = null;
  }
}
