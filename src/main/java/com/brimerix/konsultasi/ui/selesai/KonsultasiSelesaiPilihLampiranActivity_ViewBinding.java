/*
 * Binds the progressBar, tvFound, rvList and refresh fields of
 * KonsultasiSelesaiPilihLampiranActivity to views found under the window's decor view, and sets
 * them back to null on unbind. Each lookup throws IllegalStateException if its id is missing or
 * has another view type, and a second unbind throws as well.
 */
package com.brimerix.konsultasi.ui.selesai;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class KonsultasiSelesaiPilihLampiranActivity_ViewBinding implements Unbinder {
    private KonsultasiSelesaiPilihLampiranActivity target;

    public KonsultasiSelesaiPilihLampiranActivity_ViewBinding(KonsultasiSelesaiPilihLampiranActivity target) {
        // The search starts at the decor view, which contains the content layout only after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public KonsultasiSelesaiPilihLampiranActivity_ViewBinding(KonsultasiSelesaiPilihLampiranActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        KonsultasiSelesaiPilihLampiranActivity target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvFound = null;
        target.rvList = null;
        target.refresh = null;
    }
}
