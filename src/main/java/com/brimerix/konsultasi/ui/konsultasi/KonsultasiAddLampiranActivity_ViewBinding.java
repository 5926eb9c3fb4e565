/*
 * Connects KonsultasiAddLampiranActivity's view fields to the views in its layout, and nulls them
 * on unbind. Each id is looked up under the given root and cast to the field's type. A missing
 * view or a type mismatch fails at bind time rather than later.
 */
package com.brimerix.konsultasi.ui.konsultasi;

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

public class KonsultasiAddLampiranActivity_ViewBinding implements Unbinder {
  private KonsultasiAddLampiranActivity target;

  @UiThread
  public KonsultasiAddLampiranActivity_ViewBinding(KonsultasiAddLampiranActivity target) {
    // Defaults the search root to the window's decor view, which contains the activity's content
    // view once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiAddLampiranActivity_ViewBinding(KonsultasiAddLampiranActivity target,
      View source) {
    this.target = target;

    // Each lookup throws naming the quoted field if the id is not found or the view is not of the
    // expected class.
    target.bottom_navigation_foto = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_foto, "field 'bottom_navigation_foto'", BottomNavigationView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvKosong = Utils.findRequiredViewAsType(source, R.id.tvKosong, "field 'tvKosong'", TextView.class);
    target.tvNomorKonsultasi = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasi, "field 'tvNomorKonsultasi'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiAddLampiranActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws instead of silently
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_navigation_foto = null;
    target.progressBar = null;
    target.tvKosong = null;
    target.tvNomorKonsultasi = null;
    target.rvList = null;
    target.refresh = null;
  }
}
