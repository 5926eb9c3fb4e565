/*
 * Binds the list, refresh layout, spinner and "not found" text of
 * KonsultasiDijawabLampiranActivity from its layout into the activity's fields, and clears
 * them again on unbind.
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

/**
 * Implements ButterKnife's Unbinder, so the activity can drop its view references once by calling
 * unbind.
 */
public class KonsultasiDijawabLampiranActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects that it was
   * already called.
   */
  private KonsultasiDijawabLampiranActivity target;

  @UiThread
  public KonsultasiDijawabLampiranActivity_ViewBinding(KonsultasiDijawabLampiranActivity target) {
    // Searches the window's decor view, so the activity must have set its content view first or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiDijawabLampiranActivity_ViewBinding(KonsultasiDijawabLampiranActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException that names the quoted field when the id is missing from the
    // layout or its view is not of the given class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiDijawabLampiranActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.progressBar = null;
    target.tvFound = null;
  }
}
