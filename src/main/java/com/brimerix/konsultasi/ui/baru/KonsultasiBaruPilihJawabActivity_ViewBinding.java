/*
 * Connects the seven view fields of KonsultasiBaruPilihJawabActivity to views looked up by id: a
 * BottomNavigationView, a progress bar, three text views, a RecyclerView and a SwipeRefreshLayout.
 * The constructor assigns them and unbind clears them, so the activity must not use these fields
 * after unbind.
 */
package com.brimerix.konsultasi.ui.baru;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class KonsultasiBaruPilihJawabActivity_ViewBinding implements Unbinder {
  private KonsultasiBaruPilihJawabActivity target;

  public KonsultasiBaruPilihJawabActivity_ViewBinding(KonsultasiBaruPilihJawabActivity target) {
    // The one-argument form searches the activity's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public KonsultasiBaruPilihJawabActivity_ViewBinding(KonsultasiBaruPilihJawabActivity target,
      View source) {
    this.target = target;

    // Throws with the field name in its message if R.id.bottom_navigation_foto is absent or is not
    // a BottomNavigationView; the same check holds for each lookup below.
    target.bottom_navigation_foto = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_foto, "field 'bottom_navigation_foto'", BottomNavigationView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvKosong = Utils.findRequiredViewAsType(source, R.id.tvKosong, "field 'tvKosong'", TextView.class);
    target.tvNomorKonsultasi = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasi, "field 'tvNomorKonsultasi'", TextView.class);
    target.tvNomorKonsultasiKet = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasiKet, "field 'tvNomorKonsultasiKet'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KonsultasiBaruPilihJawabActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_navigation_foto = null;
    target.progressBar = null;
    target.tvKosong = null;
    target.tvNomorKonsultasi = null;
    target.tvNomorKonsultasiKet = null;
    target.rvList = null;
    target.refresh = null;
  }
}
