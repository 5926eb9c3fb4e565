/*
 * Looks up the progress bar, result label, list and swipe-refresh layout of
 * KonsultasiProsesPilihLampiranActivity inside a source view and writes them into that activity's
 * fields. unbind later sets those same fields back to null. Binding has to happen after the
 * activity's layout is set. Otherwise the required lookups find nothing and throw.
 */
package com.brimerix.konsultasi.ui.proses;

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

public class KonsultasiProsesPilihLampiranActivity_ViewBinding implements Unbinder {
  private KonsultasiProsesPilihLampiranActivity target;

  @UiThread
  public KonsultasiProsesPilihLampiranActivity_ViewBinding(
      KonsultasiProsesPilihLampiranActivity target) {
    // The decor view is the root of the activity window, so the lookups search the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiProsesPilihLampiranActivity_ViewBinding(
      KonsultasiProsesPilihLampiranActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiProsesPilihLampiranActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvFound = null;
    target.rvList = null;
    target.refresh = null;
  }
}
