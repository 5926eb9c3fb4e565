/*
 * Connects KonsultasiAddActivity's annotated view fields to the views in its layout, and clears
 * them again on unbind. Binding looks up each id under a root view, which is the window's decor
 * view by default. It fails fast when a required view is missing or has the wrong type.
 */
package com.brimerix.konsultasi.ui.konsultasi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class KonsultasiAddActivity_ViewBinding implements Unbinder {
  private KonsultasiAddActivity target;

  @UiThread
  public KonsultasiAddActivity_ViewBinding(KonsultasiAddActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiAddActivity_ViewBinding(KonsultasiAddActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an EditText. The quoted field name appears in
    // that error message.
    target.edJudulKonsultasi = Utils.findRequiredViewAsType(source, R.id.edJudulKonsultasi, "field 'edJudulKonsultasi'", EditText.class);
    target.edIsiKonsultasi = Utils.findRequiredViewAsType(source, R.id.edIsiKonsultasi, "field 'edIsiKonsultasi'", EditText.class);
    target.edKodeKonsultasi = Utils.findRequiredViewAsType(source, R.id.edKodeKonsultasi, "field 'edKodeKonsultasi'", EditText.class);
    target.tvKategoriKonsultasi = Utils.findRequiredViewAsType(source, R.id.tvKategoriKonsultasi, "field 'tvKategoriKonsultasi'", TextView.class);
    target.tvKodeRendom = Utils.findRequiredViewAsType(source, R.id.tvKodeRendom, "field 'tvKodeRendom'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.btnLampiran = Utils.findRequiredViewAsType(source, R.id.btnLampiran, "field 'btnLampiran'", Button.class);
    // vwNomor only has to exist; it is kept as a plain View with no cast.
    target.vwNomor = Utils.findRequiredView(source, R.id.vwNomor, "field 'vwNomor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KonsultasiAddActivity target = this.target;
    // Unbinding is allowed once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edJudulKonsultasi = null;
    target.edIsiKonsultasi = null;
    target.edKodeKonsultasi = null;
    target.tvKategoriKonsultasi = null;
    target.tvKodeRendom = null;
    target.btnSubmit = null;
    target.btnLampiran = null;
    target.vwNomor = null;
  }
}
