/*
 * Assigns PembinaanActivity's four view fields from views found by id and clears them later. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * the given root. A missing id or wrong view type throws. unbind nulls every field and drops the
 * activity reference, so only the first call succeeds and a second one throws.
 */
package com.brimerix.konsultasi.ui.departemen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class PembinaanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private PembinaanActivity target;

  @UiThread
  public PembinaanActivity_ViewBinding(PembinaanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PembinaanActivity_ViewBinding(PembinaanActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name in the message if the id is missing or the view is not a
    // RecyclerView.
    target.rvListHash = Utils.findRequiredViewAsType(source, R.id.rvListHash, "field 'rvListHash'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
  }

  @Override
  public void unbind() {
    PembinaanActivity target = this.target;
    // A second unbind fails here before anything is nulled again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListHash = null;
    target.refresh = null;
    target.progressBar = null;
    target.tvFound = null;
  }
}
