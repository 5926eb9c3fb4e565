/*
 * Assigns LayananActivity's four view fields from views looked up by id and later clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given root. A missing id or a view of the wrong type throws.
 * unbind nulls the fields and can succeed once, because it drops its reference to the activity and
 * a second call throws.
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

public class LayananActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null marks bindings that were already
   * cleared.
   */
  private LayananActivity target;

  @UiThread
  public LayananActivity_ViewBinding(LayananActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayananActivity_ViewBinding(LayananActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name in the message if the layout has no view with this id or
    // it is not a RecyclerView.
    target.rvListHash = Utils.findRequiredViewAsType(source, R.id.rvListHash, "field 'rvListHash'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
  }

  @Override
  public void unbind() {
    LayananActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListHash = null;
    target.refresh = null;
    target.progressBar = null;
    target.tvFound = null;
  }
}
