/*
 * Assigns LayananDetailActivity's two text fields from views looked up by id and clears them
 * again. The one-argument constructor searches the window's decor view, and a missing or mistyped
 * view throws. unbind nulls both fields and drops the activity reference, so a second call throws.
 */
package com.brimerix.konsultasi.ui.departemen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class LayananDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LayananDetailActivity target;

  @UiThread
  public LayananDetailActivity_ViewBinding(LayananDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayananDetailActivity_ViewBinding(LayananDetailActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name in the message if the id is absent or the view is not a
    // TextView.
    target.tvNamaKategori = Utils.findRequiredViewAsType(source, R.id.tvNamaKategori, "field 'tvNamaKategori'", TextView.class);
    target.tvKetKategori = Utils.findRequiredViewAsType(source, R.id.tvKetKategori, "field 'tvKetKategori'", TextView.class);
  }

  @Override
  public void unbind() {
    LayananDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamaKategori = null;
    target.tvKetKategori = null;
  }
}
