/*
 * Looks up and clears the four view fields of PengelolaanActivity. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches any given root, assigning
 * each field by id and type. unbind nulls those fields and the stored target, so it succeeds only
 * once.
 */
package com.brimerix.konsultasi.ui.departemen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class PengelolaanActivity_ViewBinding implements Unbinder {
  private PengelolaanActivity target;

  public PengelolaanActivity_ViewBinding(PengelolaanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PengelolaanActivity_ViewBinding(PengelolaanActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the stated type; the quoted
    // field name goes into that error message.
    target.rvListHash = Utils.findRequiredViewAsType(source, R.id.rvListHash, "field 'rvListHash'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
  }

  @Override
  public void unbind() {
    PengelolaanActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListHash = null;
    target.refresh = null;
    target.progressBar = null;
    target.tvFound = null;
  }
}
