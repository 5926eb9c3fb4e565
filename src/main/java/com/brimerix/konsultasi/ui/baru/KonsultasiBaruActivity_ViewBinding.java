/*
 * Binds the four view fields of KonsultasiBaruActivity to views looked up by id under a root view,
 * and clears them again in unbind. ButterKnife.bind on the activity is what creates this binder.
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

public class KonsultasiBaruActivity_ViewBinding implements Unbinder {
  private KonsultasiBaruActivity target;

  public KonsultasiBaruActivity_ViewBinding(KonsultasiBaruActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public KonsultasiBaruActivity_ViewBinding(KonsultasiBaruActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.rvListData = Utils.findRequiredViewAsType(source, R.id.rvListData, "field 'rvListData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
  }

  @Override
  public void unbind() {
    KonsultasiBaruActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListData = null;
    target.refresh = null;
    target.progressBar = null;
    target.tvFound = null;
  }
}
