/*
 * Assigns the activity's five @BindView fields from views found by id in a source view, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as that source.
 * findRequiredViewAsType throws when a view is missing or has another type, naming the field in
 * its message.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class KonsultasiDijawabPilihListActivity_ViewBinding implements Unbinder {
  private KonsultasiDijawabPilihListActivity target;

  @UiThread
  public KonsultasiDijawabPilihListActivity_ViewBinding(KonsultasiDijawabPilihListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiDijawabPilihListActivity_ViewBinding(
      KonsultasiDijawabPilihListActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.bottom_navigation_list = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_list, "field 'bottom_navigation_list'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiDijawabPilihListActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields so this binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null after this, so the activity must not touch them later.
    target.progressBar = null;
    target.tvFound = null;
    target.rvList = null;
    target.refresh = null;
    target.bottom_navigation_list = null;
  }
}
