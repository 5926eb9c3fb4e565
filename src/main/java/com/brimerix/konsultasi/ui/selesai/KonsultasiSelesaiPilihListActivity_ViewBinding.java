/*
 * Connects five views of the activity's layout to its annotated fields: each ID is looked up under
 * a root view, checked for type, and assigned. unbind sets the same fields back to null and can
 * run only once per binding.
 */
package com.brimerix.konsultasi.ui.selesai;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class KonsultasiSelesaiPilihListActivity_ViewBinding implements Unbinder {
  private KonsultasiSelesaiPilihListActivity target;

  public KonsultasiSelesaiPilihListActivity_ViewBinding(KonsultasiSelesaiPilihListActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public KonsultasiSelesaiPilihListActivity_ViewBinding(KonsultasiSelesaiPilihListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another class, naming
    // the field in its message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.bottom_navigation_list = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_list, "field 'bottom_navigation_list'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    KonsultasiSelesaiPilihListActivity target = this.target;
    // A second unbind throws, because target was set to null during the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvFound = null;
    target.rvList = null;
    target.refresh = null;
    target.bottom_navigation_list = null;
  }
}
