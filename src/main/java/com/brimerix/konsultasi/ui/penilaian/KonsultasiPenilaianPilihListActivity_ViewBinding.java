/*
 * Binds the five annotated view fields of KonsultasiPenilaianPilihListActivity by looking up each
 * id in a source view and casting to the field's type, and clears them again in unbind. The
 * one-argument constructor uses the window's decor view as the source, so it only finds views
 * after setContentView has run. findRequiredViewAsType fails with an exception naming the field
 * when an id is missing or has the wrong type.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class KonsultasiPenilaianPilihListActivity_ViewBinding implements Unbinder {
  private KonsultasiPenilaianPilihListActivity target;

  @UiThread
  public KonsultasiPenilaianPilihListActivity_ViewBinding(
      KonsultasiPenilaianPilihListActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiPenilaianPilihListActivity_ViewBinding(
      KonsultasiPenilaianPilihListActivity target, View source) {
    this.target = target;

    target.progressBar =
        Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'",
            ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'",
        TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'",
        RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'",
        SwipeRefreshLayout.class);
    target.bottom_navigation_list =
        Utils.findRequiredViewAsType(source, R.id.bottom_navigation_list,
            "field 'bottom_navigation_list'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiPenilaianPilihListActivity target = this.target;
    // unbind may run only once: target is nulled first, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvFound = null;
    target.rvList = null;
    target.refresh = null;
    target.bottom_navigation_list = null;
  }
}
