/*
 * Fills the attachment screen's four @BindView fields from its layout and clears them on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup throws with the field
 * name if the id is missing or the view's type differs.
 */
package com.brimerix.konsultasi.ui.penilaian;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class KonsultasiPenilaianLampiranActivity_ViewBinding implements Unbinder {
  private KonsultasiPenilaianLampiranActivity target;

  @UiThread
  public KonsultasiPenilaianLampiranActivity_ViewBinding(
      KonsultasiPenilaianLampiranActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiPenilaianLampiranActivity_ViewBinding(
      KonsultasiPenilaianLampiranActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiPenilaianLampiranActivity target = this.target;
    // A second unbind throws; after the first, the activity keeps no reference to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvFound = null;
    target.rvList = null;
    target.refresh = null;
  }
}
