/*
 * Fills the four view fields of KonsultasiBaruPilihLampiranActivity (progress bar, result text,
 * list and swipe-refresh container) by looking up their ids in a view tree, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, so it only
 * works after the content view is set, and unbind may run only once per binding.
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

public class KonsultasiBaruPilihLampiranActivity_ViewBinding implements Unbinder {
    private KonsultasiBaruPilihLampiranActivity target;

    @UiThread
    public KonsultasiBaruPilihLampiranActivity_ViewBinding(KonsultasiBaruPilihLampiranActivity target) {
        // The whole window decor view is the search root, so the layout must already be set or
        // every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KonsultasiBaruPilihLampiranActivity_ViewBinding(KonsultasiBaruPilihLampiranActivity target, View source) {
        this.target = target;

        // Each lookup needs the id to exist under source and the view to be of the given class;
        // the quoted text names the field in the error raised otherwise.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KonsultasiBaruPilihLampiranActivity target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvFound = null;
        target.rvList = null;
        target.refresh = null;
    }
}
