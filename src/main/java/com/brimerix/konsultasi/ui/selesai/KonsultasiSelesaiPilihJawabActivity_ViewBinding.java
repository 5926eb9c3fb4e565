/*
 * Finds the views of KonsultasiSelesaiPilihJawabActivity and assigns them to its progressBar,
 * tvKosong, tvNomorKonsultasi, rvList and refresh fields, then sets those fields back to null on
 * unbind. ButterKnife.bind(activity) uses the one-argument constructor, which searches from the
 * window's decor view.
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

public class KonsultasiSelesaiPilihJawabActivity_ViewBinding implements Unbinder {
    private KonsultasiSelesaiPilihJawabActivity target;

    public KonsultasiSelesaiPilihJawabActivity_ViewBinding(KonsultasiSelesaiPilihJawabActivity target) {
        // The decor view is the root of the whole window, so it contains the layout from
        // setContentView; it must therefore run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public KonsultasiSelesaiPilihJawabActivity_ViewBinding(KonsultasiSelesaiPilihJawabActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is missing or the view has another type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvKosong = Utils.findRequiredViewAsType(source, R.id.tvKosong, "field 'tvKosong'", TextView.class);
        target.tvNomorKonsultasi = Utils.findRequiredViewAsType(source, R.id.tvNomorKonsultasi, "field 'tvNomorKonsultasi'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        KonsultasiSelesaiPilihJawabActivity target = this.target;
        // Because target is cleared before the fields, a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvKosong = null;
        target.tvNomorKonsultasi = null;
        target.rvList = null;
        target.refresh = null;
    }
}
