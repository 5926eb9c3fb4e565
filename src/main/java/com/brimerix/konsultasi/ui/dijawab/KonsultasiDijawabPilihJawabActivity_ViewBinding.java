/*
 * Binds the list, refresh layout, the two number labels, empty text, attachment bar and
 * spinner of KonsultasiDijawabPilihJawabActivity into the activity's fields, and clears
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Implements ButterKnife's Unbinder; one instance binds seven views into
 * KonsultasiDijawabPilihJawabActivity and can release them once.
 */
public class KonsultasiDijawabPilihJawabActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it, and null afterwards marks the binding as spent.
   */
  private KonsultasiDijawabPilihJawabActivity target;

  @UiThread
  public KonsultasiDijawabPilihJawabActivity_ViewBinding(KonsultasiDijawabPilihJawabActivity target) {
    // Uses the decor view as the search root, so this overload only works after setContentView has
    // put the layout in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiDijawabPilihJawabActivity_ViewBinding(KonsultasiDijawabPilihJawabActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an IllegalStateException naming its field if the id is absent
    // or the view has another class, so renaming an id in the layout needs a matching change here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tvNomorKonsultasi = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasi, "field 'tvNomorKonsultasi'", TextView.class);
    target.tvNomorKonsultasiKet = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasiKet, "field 'tvNomorKonsultasiKet'", TextView.class);
    target.tvKosong = Utils.findRequiredViewAsType(source, R.id.tvKosong, "field 'tvKosong'", TextView.class);
    // bottom_navigation_foto is typed as the material library's BottomNavigationView, so the
    // layout view with this id must be that class or a subclass.
    target.bottom_navigation_foto = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_foto, "field 'bottom_navigation_foto'", BottomNavigationView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiDijawabPilihJawabActivity target = this.target;
    // Rejects a repeated unbind instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds views after unbinding; these must
    // stay in step with the assignments in the constructor.
    target.rvList = null;
    target.refresh = null;
    target.tvNomorKonsultasi = null;
    target.tvNomorKonsultasiKet = null;
    target.tvKosong = null;
    target.bottom_navigation_foto = null;
    target.progressBar = null;
  }
}
