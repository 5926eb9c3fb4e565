/*
 * Binds the spinner, "not found" text, list and refresh layout of
 * KonsultasiDijawabPilihLampiranActivity into the activity's fields, and clears them again
 * on unbind.
 */
package com.brimerix.konsultasi.ui.dijawab;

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

public class KonsultasiDijawabPilihLampiranActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; being null means the bindings are already gone.
   */
  private KonsultasiDijawabPilihLampiranActivity target;

  @UiThread
  public KonsultasiDijawabPilihLampiranActivity_ViewBinding(KonsultasiDijawabPilihLampiranActivity target) {
    // Looks the views up under the window's decor view, which holds them only after the activity
    // has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiDijawabPilihLampiranActivity_ViewBinding(KonsultasiDijawabPilihLampiranActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field name if the id is missing or the view is
    // not a ProgressBar, and the same rule holds for each line below.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiDijawabPilihLampiranActivity target = this.target;
    // Guards against a second call: the first unbind leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvFound = null;
    target.rvList = null;
    target.refresh = null;
  }
}
