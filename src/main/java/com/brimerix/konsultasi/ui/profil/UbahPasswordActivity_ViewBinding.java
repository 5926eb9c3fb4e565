/*
 * Binds the submit button, toolbar, app bar and the three password inputs of
 * UbahPasswordActivity from its layout into the activity's fields, and clears them again on
 * unbind.
 */
package com.brimerix.konsultasi.ui.profil;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ButterKnife's Unbinder for UbahPasswordActivity, assigning six views from its layout
 * and clearing them once on unbind.
 */
public class UbahPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind; unbind reads it and sets it to null, so it also
   * marks whether unbinding has already happened.
   */
  private UbahPasswordActivity target;

  @UiThread
  public UbahPasswordActivity_ViewBinding(UbahPasswordActivity target) {
    // Takes the window's decor view as root, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UbahPasswordActivity_ViewBinding(UbahPasswordActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists under source and that its view is an instance of
    // the given class, and otherwise throws IllegalStateException naming the field.
    target.btnMaterialSubmit = Utils.findRequiredViewAsType(source, R.id.btnMaterialSubmit, "field 'btnMaterialSubmit'", MaterialButton.class);
    target.ToolbarMaterial = Utils.findRequiredViewAsType(source, R.id.ToolbarMaterial, "field 'ToolbarMaterial'", MaterialToolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // EditInputPasswordLama, EditInputPasswordBaru and EditInputUlangiPassword are three separate
    // TextInputEditText views, each found by its own id.
    target.EditInputPasswordLama = Utils.findRequiredViewAsType(source, R.id.EditInputPasswordLama, "field 'EditInputPasswordLama'", TextInputEditText.class);
    target.EditInputPasswordBaru = Utils.findRequiredViewAsType(source, R.id.EditInputPasswordBaru, "field 'EditInputPasswordBaru'", TextInputEditText.class);
    target.EditInputUlangiPassword = Utils.findRequiredViewAsType(source, R.id.EditInputUlangiPassword, "field 'EditInputUlangiPassword'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UbahPasswordActivity target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor set, using the local copy taken before
    // this.target was cleared.
    target.btnMaterialSubmit = null;
    target.ToolbarMaterial = null;
    target.appBarLayout = null;
    target.EditInputPasswordLama = null;
    target.EditInputPasswordBaru = null;
    target.EditInputUlangiPassword = null;
  }
}
