/*
 * Fills the four @BindView fields of KonsultasiBaruLampiranActivity from views found by id under a
 * root view, and sets them back to null in unbind.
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

public class KonsultasiBaruLampiranActivity_ViewBinding implements Unbinder {
  private KonsultasiBaruLampiranActivity target;

  public KonsultasiBaruLampiranActivity_ViewBinding(KonsultasiBaruLampiranActivity target) {
    // Uses the window's decor view as the root, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public KonsultasiBaruLampiranActivity_ViewBinding(KonsultasiBaruLampiranActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type.
    // Fields are assigned in order, so earlier ones may already be set when a later lookup fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KonsultasiBaruLampiranActivity target = this.target;
    // Unbinding twice throws; the first call releases the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvFound = null;
    target.rvList = null;
    target.refresh = null;
  }
}
