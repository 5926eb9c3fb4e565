/*
 * Binds each view field of NotifikasiActivity to the matching layout id and clears those fields
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any root it is given. Utils.findRequiredViewAsType throws, naming
 * the field, when an id is missing or has another view type, so a layout mismatch surfaces at bind
 * time rather than as a null later.
 */
package com.brimerix.konsultasi.ui.notifikasi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class NotifikasiActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private NotifikasiActivity target;

  public NotifikasiActivity_ViewBinding(NotifikasiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotifikasiActivity_ViewBinding(NotifikasiActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", ImageButton.class);
    target.rvListData = Utils.findRequiredViewAsType(source, R.id.rvListData, "field 'rvListData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
  }

  @Override
  public void unbind() {
    NotifikasiActivity target = this.target;
    // A second unbind throws, so each binding object can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above sees the cleared state on any later call.
    this.target = null;

    target.btnBack = null;
    target.etKeyword = null;
    target.tvKeyword = null;
    target.btnClear = null;
    target.rvListData = null;
    target.refresh = null;
    target.progressBar = null;
    target.btnSearch = null;
    target.tvFound = null;
  }
}
