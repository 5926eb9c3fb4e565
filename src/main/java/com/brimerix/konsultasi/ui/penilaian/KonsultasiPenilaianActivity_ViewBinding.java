/*
 * Looks up each view the activity needs by id, stores it in the matching @BindView field, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any given root. Each lookup throws an exception naming
 * the field if the id is missing or the view has another type, so the layout and the field types
 * must agree.
 */
package com.brimerix.konsultasi.ui.penilaian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class KonsultasiPenilaianActivity_ViewBinding implements Unbinder {
  private KonsultasiPenilaianActivity target;

  @UiThread
  public KonsultasiPenilaianActivity_ViewBinding(KonsultasiPenilaianActivity target) {
    // The decor view is the root of the whole window, so this must run after setContentView for
    // the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonsultasiPenilaianActivity_ViewBinding(KonsultasiPenilaianActivity target, View source) {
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
  @CallSuper
  public void unbind() {
    KonsultasiPenilaianActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target and every view field lets the views be released while the activity object
    // lives on.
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
