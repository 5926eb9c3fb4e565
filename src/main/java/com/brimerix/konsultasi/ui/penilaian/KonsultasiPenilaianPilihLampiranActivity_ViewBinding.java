/*
 * Gives KonsultasiPenilaianPilihLampiranActivity the view binding that ButterKnife.bind needs. The
 * constructor finds progressBar, tvFound, rvList and refresh under the source view and assigns
 * them, and unbind nulls them and refuses a second call.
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

public class KonsultasiPenilaianPilihLampiranActivity_ViewBinding implements Unbinder {
  private KonsultasiPenilaianPilihLampiranActivity target;

  public KonsultasiPenilaianPilihLampiranActivity_ViewBinding(
      KonsultasiPenilaianPilihLampiranActivity target) {
    // With an activity target, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KonsultasiPenilaianPilihLampiranActivity_ViewBinding(
      KonsultasiPenilaianPilihLampiranActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so the layout must contain all four views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KonsultasiPenilaianPilihLampiranActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvFound = null;
    target.rvList = null;
    target.refresh = null;
  }
}
