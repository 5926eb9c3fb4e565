/*
 * Binds the attachment bar, list, refresh layout, spinner, empty text and the two number
 * labels of KonsultasiProsesPilihJawabActivity into the activity's fields, and clears them
 * again on unbind.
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

/**
 * Implements ButterKnife's Unbinder for KonsultasiProsesPilihJawabActivity, assigning seven views
 * from its layout and releasing them once.
 */
public class KonsultasiProsesPilihJawabActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses this to reject a second call.
   */
  private KonsultasiProsesPilihJawabActivity target;

  @UiThread
  public KonsultasiProsesPilihJawabActivity_ViewBinding(KonsultasiProsesPilihJawabActivity target) {
    // Delegates with the window's decor view, which contains the layout's views only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiProsesPilihJawabActivity_ViewBinding(KonsultasiProsesPilihJawabActivity target, View source) {
    this.target = target;

    // bottom_navigation_foto must be a material BottomNavigationView in the layout; any other
    // class, or a missing id, throws IllegalStateException naming the field.
    target.bottom_navigation_foto = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_foto, "field 'bottom_navigation_foto'", BottomNavigationView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // tvKosong, tvNomorKonsultasiKet and tvNomorKonsultasi are three separate TextViews, each
    // found by its own id, so renaming one in the layout breaks only its own line.
    target.tvKosong = Utils.findRequiredViewAsType(source, R.id.tvKosong, "field 'tvKosong'", TextView.class);
    target.tvNomorKonsultasiKet = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasiKet, "field 'tvNomorKonsultasiKet'", TextView.class);
    target.tvNomorKonsultasi = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasi, "field 'tvNomorKonsultasi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiProsesPilihJawabActivity target = this.target;
    // A repeated unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven references set in the constructor; any field added there also needs
    // clearing here.
    target.bottom_navigation_foto = null;
    target.rvList = null;
    target.refresh = null;
    target.progressBar = null;
    target.tvKosong = null;
    target.tvNomorKonsultasiKet = null;
    target.tvNomorKonsultasi = null;
  }
}
