/*
 * Assigns PembinaanDetailActivity's two text fields from views looked up by id and clears them
 * again. The one-argument constructor searches the window's decor view, and a missing or mistyped
 * view throws. unbind nulls both fields and forgets the activity, so calling it twice throws.
 */
package com.brimerix.konsultasi.ui.departemen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class PembinaanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which lets a repeated call be detected.
   */
  private PembinaanDetailActivity target;

  @UiThread
  public PembinaanDetailActivity_ViewBinding(PembinaanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PembinaanDetailActivity_ViewBinding(PembinaanDetailActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name in the message if the id is absent or the view is not a
    // TextView.
    target.tvNamaKategori = Utils.findRequiredViewAsType(source, R.id.tvNamaKategori, "field 'tvNamaKategori'", TextView.class);
    target.tvKetKategori = Utils.findRequiredViewAsType(source, R.id.tvKetKategori, "field 'tvKetKategori'", TextView.class);
  }

  @Override
  public void unbind() {
    PembinaanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamaKategori = null;
    target.tvKetKategori = null;
  }
}
