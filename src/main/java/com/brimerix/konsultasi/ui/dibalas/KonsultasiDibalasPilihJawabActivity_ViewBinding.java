/*
 * Binds the number label, refresh layout, spinner, empty text, list, detail label and
 * attachment bar of KonsultasiDibalasPilihJawabActivity into the activity's fields, and
 * clears them again on unbind.
 */
package com.brimerix.konsultasi.ui.dibalas;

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

public class KonsultasiDibalasPilihJawabActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a released binding.
   */
  private KonsultasiDibalasPilihJawabActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  @UiThread
  public KonsultasiDibalasPilihJawabActivity_ViewBinding(KonsultasiDibalasPilihJawabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiDibalasPilihJawabActivity_ViewBinding(KonsultasiDibalasPilihJawabActivity target, View source) {
    this.target = target;

    // Each of the seven lookups throws IllegalStateException, naming the field, if the id is
    // missing or the view has another type.
    target.tvNomorKonsultasi = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasi, "field 'tvNomorKonsultasi'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvKosong = Utils.findRequiredViewAsType(source, R.id.tvKosong, "field 'tvKosong'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNomorKonsultasiKet = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasiKet, "field 'tvNomorKonsultasiKet'", TextView.class);
    // The bar must be a BottomNavigationView from the Material components library or a subclass,
    // since the found view is cast to that class.
    target.bottom_navigation_foto = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_foto, "field 'bottom_navigation_foto'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiDibalasPilihJawabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are nulled makes a repeated unbind stop at the
    // check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there needs a matching
    // line here too.
    target.tvNomorKonsultasi = null;
    target.refresh = null;
    target.progressBar = null;
    target.tvKosong = null;
    target.rvList = null;
    target.tvNomorKonsultasiKet = null;
    target.bottom_navigation_foto = null;
  }
}
