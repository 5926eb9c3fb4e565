/*
 * Binds KonsultasiSelesaiLampiranActivity's four view fields to its layout through ButterKnife and
 * clears them on unbind; ButterKnife.bind(this) in onCreate reaches it after setContentView.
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

public class KonsultasiSelesaiLampiranActivity_ViewBinding implements Unbinder {
  private KonsultasiSelesaiLampiranActivity target;

  public KonsultasiSelesaiLampiranActivity_ViewBinding(KonsultasiSelesaiLampiranActivity target) {
    // Lookups start from the window's decor view, which contains the content view.
    this(target, target.getWindow().getDecorView());
  }

  public KonsultasiSelesaiLampiranActivity_ViewBinding(KonsultasiSelesaiLampiranActivity target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type fails here with the field's name, instead of leaving
    // the field null.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KonsultasiSelesaiLampiranActivity target = this.target;
    // A second unbind throws because target was already set to null; the fields are then nulled so
    // the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvFound = null;
    target.rvList = null;
    target.refresh = null;
  }
}
