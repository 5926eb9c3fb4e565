/*
 * Connects KonsultasiSelesaiActivity's view fields to the views of its layout through ButterKnife,
 * and clears them again on unbind. The activity's ButterKnife.bind(this) call reaches it after
 * setContentView, so the looked-up ids are already in the window.
 */
package com.brimerix.konsultasi.ui.selesai;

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

public class KonsultasiSelesaiActivity_ViewBinding implements Unbinder {
  private KonsultasiSelesaiActivity target;

  public KonsultasiSelesaiActivity_ViewBinding(KonsultasiSelesaiActivity target) {
    // With only the activity given, lookups start from its window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public KonsultasiSelesaiActivity_ViewBinding(KonsultasiSelesaiActivity target, View source) {
    this.target = target;

    // Each required lookup finds the view by id and casts it to the field's type; a missing id or
    // a wrong type fails here, naming the quoted field in the message, rather than leaving the
    // field null.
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
    KonsultasiSelesaiActivity target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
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
