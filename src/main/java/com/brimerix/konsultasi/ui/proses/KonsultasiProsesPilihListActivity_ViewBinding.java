/*
 * Binds KonsultasiProsesPilihListActivity's progress bar, result label, list, swipe-refresh layout
 * and bottom navigation bar from a source view into the activity's fields. unbind nulls all five
 * fields again. Each id looked up here must exist in the current layout, so binding has to follow
 * setContentView.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class KonsultasiProsesPilihListActivity_ViewBinding implements Unbinder {
  private KonsultasiProsesPilihListActivity target;

  @UiThread
  public KonsultasiProsesPilihListActivity_ViewBinding(
      KonsultasiProsesPilihListActivity target) {
    // The whole window is searched, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiProsesPilihListActivity_ViewBinding(
      KonsultasiProsesPilihListActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // The bottom bar is a required lookup, so a layout without bottom_navigation_list fails here
    // rather than later in onCreate.
    target.bottom_navigation_list = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_list, "field 'bottom_navigation_list'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiProsesPilihListActivity target = this.target;
    // The null target doubles as the already-unbound marker, so unbind works only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvFound = null;
    target.rvList = null;
    target.refresh = null;
    target.bottom_navigation_list = null;
  }
}
