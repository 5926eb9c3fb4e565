/*
 * Connects MainActivity's @BindView fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup requires the
 * id to exist and the view to have the stated type; otherwise ButterKnife throws at bind time,
 * naming the field.
 */
package com.brimerix.konsultasi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root of the whole layout set by setContentView, so this
    // constructor must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.layout_layanan = Utils.findRequiredViewAsType(source, R.id.layout_layanan, "field 'layout_layanan'", LinearLayout.class);
    target.layout_pembinaan = Utils.findRequiredViewAsType(source, R.id.layout_pembinaan, "field 'layout_pembinaan'", LinearLayout.class);
    target.layout_pengelolaan = Utils.findRequiredViewAsType(source, R.id.layout_pengelolaan, "field 'layout_pengelolaan'", LinearLayout.class);
    target.layout_baru = Utils.findRequiredViewAsType(source, R.id.layout_baru, "field 'layout_baru'", LinearLayout.class);
    target.layout_dijawab = Utils.findRequiredViewAsType(source, R.id.layout_dijawab, "field 'layout_dijawab'", LinearLayout.class);
    target.layout_dibalas = Utils.findRequiredViewAsType(source, R.id.layout_dibalas, "field 'layout_dibalas'", LinearLayout.class);
    target.layout_proses = Utils.findRequiredViewAsType(source, R.id.layout_proses, "field 'layout_proses'", LinearLayout.class);
    target.layout_selesai = Utils.findRequiredViewAsType(source, R.id.layout_selesai, "field 'layout_selesai'", LinearLayout.class);
    target.layout_penilaian = Utils.findRequiredViewAsType(source, R.id.layout_penilaian, "field 'layout_penilaian'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_navigation = null;
    target.refresh = null;
    target.layout_layanan = null;
    target.layout_pembinaan = null;
    target.layout_pengelolaan = null;
    target.layout_baru = null;
    target.layout_dijawab = null;
    target.layout_dibalas = null;
    target.layout_proses = null;
    target.layout_selesai = null;
    target.layout_penilaian = null;
  }
}
