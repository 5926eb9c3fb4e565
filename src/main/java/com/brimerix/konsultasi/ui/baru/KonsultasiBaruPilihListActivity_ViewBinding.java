/*
 * Fills the five view fields of KonsultasiBaruPilihListActivity, including its bottom navigation
 * bar, by looking each id up in a view tree, and nulls them on unbind. ButterKnife.bind(this) in
 * that activity's onCreate depends on it; the one-argument constructor searches the window decor
 * view, so it only works once setContentView has run.
 */
package com.brimerix.konsultasi.ui.baru;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class KonsultasiBaruPilihListActivity_ViewBinding implements Unbinder {
    private KonsultasiBaruPilihListActivity target;

    @UiThread
    public KonsultasiBaruPilihListActivity_ViewBinding(KonsultasiBaruPilihListActivity target) {
        // Searching from the decor view means any view in the activity's window can be found, but
        // only after its layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KonsultasiBaruPilihListActivity_ViewBinding(KonsultasiBaruPilihListActivity target, View source) {
        this.target = target;

        // Each required lookup needs the id present under source and of the given class; otherwise
        // it fails with an error naming the quoted field.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.bottom_navigation_list = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_list, "field 'bottom_navigation_list'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KonsultasiBaruPilihListActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvFound = null;
        target.rvList = null;
        target.refresh = null;
        target.bottom_navigation_list = null;
    }
}
