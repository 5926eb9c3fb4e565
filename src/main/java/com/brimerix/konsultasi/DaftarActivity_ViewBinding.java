/*
 * Links the layout views to DaftarActivity's @BindView fields by id and clears them again. The
 * constructors look each id up under a root view and assign the result to the matching field;
 * unbind nulls every field and the stored target, so it may succeed only once per binding.
 */
package com.brimerix.konsultasi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DaftarActivity_ViewBinding implements Unbinder {
  private DaftarActivity target;

  /**
   * Uses the window's decor view as the search root, which contains the whole content set by
   * setContentView.
   */
  public DaftarActivity_ViewBinding(DaftarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaftarActivity_ViewBinding(DaftarActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not of the given class; the quoted
    // field description appears in that error message.
    target.edNama = Utils.findRequiredViewAsType(source, R.id.edNama, "field 'edNama'", EditText.class);
    target.edInstansi = Utils.findRequiredViewAsType(source, R.id.edInstansi, "field 'edInstansi'", EditText.class);
    target.edTelp = Utils.findRequiredViewAsType(source, R.id.edTelp, "field 'edTelp'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    target.edUlangiPassword = Utils.findRequiredViewAsType(source, R.id.edUlangiPassword, "field 'edUlangiPassword'", EditText.class);
    target.btnLoginAkun = Utils.findRequiredViewAsType(source, R.id.btnLoginAkun, "field 'btnLoginAkun'", TextView.class);
    target.rbPenyedia = Utils.findRequiredViewAsType(source, R.id.rbPenyedia, "field 'rbPenyedia'", RadioButton.class);
    target.rbNonPenyedia = Utils.findRequiredViewAsType(source, R.id.rbNonPenyedia, "field 'rbNonPenyedia'", RadioButton.class);
    target.rbPilihan = Utils.findRequiredViewAsType(source, R.id.rbPilihan, "field 'rbPilihan'", RadioGroup.class);
    target.rbSKPD = Utils.findRequiredViewAsType(source, R.id.rbSKPD, "field 'rbSKPD'", RadioButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DaftarActivity target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.edNama = null;
    target.edInstansi = null;
    target.edTelp = null;
    target.edEmail = null;
    target.edPassword = null;
    target.edUlangiPassword = null;
    target.btnLoginAkun = null;
    target.rbPenyedia = null;
    target.rbNonPenyedia = null;
    target.rbPilihan = null;
    target.rbSKPD = null;
    target.btnSubmit = null;
  }
}
