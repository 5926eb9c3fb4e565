/*
 * Looks up and clears the four view fields of KonsultasiDibalasActivity. The fields are assigned
 * by id and type from the activity's decor view or from a given root. unbind nulls them together
 * with the stored target, so it may run only once.
 */
package com.brimerix.konsultasi.ui.dibalas;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class KonsultasiDibalasActivity_ViewBinding implements Unbinder {
  private KonsultasiDibalasActivity target;

  public KonsultasiDibalasActivity_ViewBinding(KonsultasiDibalasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KonsultasiDibalasActivity_ViewBinding(KonsultasiDibalasActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from source or is of a different view type; the quoted name
    // appears in the exception text.
    target.rvListData = Utils.findRequiredViewAsType(source, R.id.rvListData, "field 'rvListData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
  }

  @Override
  public void unbind() {
    KonsultasiDibalasActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListData = null;
    target.refresh = null;
    target.progressBar = null;
    target.tvFound = null;
  }
}
