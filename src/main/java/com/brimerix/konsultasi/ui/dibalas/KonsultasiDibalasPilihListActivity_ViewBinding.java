/*
 * Binds the activity's five @BindView fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Utils.findRequiredViewAsType fails, naming the field, if an id is missing or has the wrong type.
 */
package com.brimerix.konsultasi.ui.dibalas;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class KonsultasiDibalasPilihListActivity_ViewBinding implements Unbinder {
    private KonsultasiDibalasPilihListActivity target;

    @UiThread
    public KonsultasiDibalasPilihListActivity_ViewBinding(KonsultasiDibalasPilihListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KonsultasiDibalasPilihListActivity_ViewBinding(KonsultasiDibalasPilihListActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.bottom_navigation_list = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_list, "field 'bottom_navigation_list'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        KonsultasiDibalasPilihListActivity target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null and must not be used.
        target.progressBar = null;
        target.tvFound = null;
        target.rvList = null;
        target.refresh = null;
        target.bottom_navigation_list = null;
    }
}
