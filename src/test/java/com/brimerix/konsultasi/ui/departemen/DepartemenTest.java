/*
 * Robolectric tests for the three department list screens, each listing categories in rvListHash
 * that open a detail screen. Helpers launch a list directly, count its adapter items, read a
 * TextView and send a back key press. Two tests make the server fail and check that the progress
 * bar and the refresh spinner stop on every list. The third test walks each tile from home through
 * its list to the second category's detail. It then goes back to the list and back home, each time
 * launching the intent the back press started.
 */
package com.brimerix.konsultasi.ui.departemen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DepartemenTest extends StubBackend {

    /**
     * Returns -1 while no adapter is set, so a wait for an exact count cannot pass before the list
     * exists, even when that count is 0.
     */
    private static int count(Activity list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.findViewById(R.id.rvListHash)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sends both the down and the up event, the same pair a hardware back key produces.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Each test loops over all three list screens, so each check covers every department.
     */
    private static final Class<?>[] LISTS = {LayananActivity.class, PembinaanActivity.class, PengelolaanActivity.class};

    /** The list opened directly, its first load done. */
    private static Activity opened(Class<?> type) {
        // The intent names the screen class directly, so the list opens without going through the
        // home tiles.
        Activity list = launch(type.asSubclass(Activity.class), new Intent(RuntimeEnvironment.getApplication(), type));
        waitFor(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return list;
    }

    /** An answer with isSuccess false stops the refresh spinner of each department list. */
    @Test
    public void segarkanBerhentiSaatServerGagal() throws Exception {
        serverAnswers(200, "{\"isSuccess\":false,\"msg\":\"x\",\"data\":[]}");
        for (Class<?> type : LISTS) pullUntilStopped(opened(type));
    }

    /** An HTTP error (first load and pull) and no network (first load) stop each list's progress bar and spinner. */
    @Test
    public void spinnerBerhentiSaatGagalHttpDanTanpaJaringan() throws Exception {
        serverAnswers(500, "");
        for (Class<?> type : LISTS) pullUntilStopped(opened(type));
        // The no-network pass checks only the first load of each list, after the HTTP 500 pass has
        // checked both first load and pull.
        networkFails();
        for (Class<?> type : LISTS) opened(type);
    }

    /** Tile -> its categories (department 01, 02, 03 of the stand-in's data.json) -> the second one -> back. */
    @Test
    public void ubinMembukaKategoriDepartemenDanDetailnya() {
        // These arrays run in parallel by department index d: tile, list and detail classes,
        // category names in list order, and the description of each department's second category.
        int[] tiles = {R.id.layout_layanan, R.id.layout_pembinaan, R.id.layout_pengelolaan};
        Class<?>[][] screens = {{LayananActivity.class, LayananDetailActivity.class},
                {PembinaanActivity.class, PembinaanDetailActivity.class},
                {PengelolaanActivity.class, PengelolaanDetailActivity.class}};
        String[][] kategori = {
                {"Registrasi Akun SPSE", "Verifikasi Penyedia", "Kendala Aplikasi SPSE"},
                {"Regulasi Pengadaan", "Pelatihan dan Sertifikasi"},
                {"Tender dan Seleksi", "E-Purchasing", "Pengadaan Langsung"}};
        String[] ket = {"Pemeriksaan dokumen penyedia untuk verifikasi akun SPSE.",
                "Informasi pelatihan dan sertifikasi kompetensi pengadaan.",
                "Pembelian melalui katalog elektronik."};

        MainActivity main = startLoggedIn();
        for (int d = 0; d < tiles.length; d++) {
            String[] names = kategori[d];
            main.findViewById(tiles[d]).performClick();
            Activity list = launch(screens[d][0].asSubclass(Activity.class), nextStarted(main));
            // Waits for the exact category count rather than a non-null adapter, so rows are read
            // only once all of them are bound.
            waitFor(() -> count(list) == names.length);
            RecyclerView rv = rows(list, R.id.rvListHash);
            for (int i = 0; i < names.length; i++)
                assertEquals(names[i], ((TextView) rv.getChildAt(i).findViewById(R.id.tvNamaKategori)).getText().toString());

            // Row index 1, the second category, is opened, which is why ket[d] describes names[1].
            rv.getChildAt(1).performClick();
            Activity detail = launch(screens[d][1].asSubclass(Activity.class), nextStarted(list));
            assertEquals(names[1], shown(detail, R.id.tvNamaKategori));
            assertEquals(ket[d], shown(detail, R.id.tvKetKategori));

            back(detail);
            // Back from the detail starts the list again rather than just finishing, so the list
            // is launched from that intent and must reload the same count.
            Activity again = launch(screens[d][0].asSubclass(Activity.class), nextStarted(detail));
            waitFor(() -> count(again) == names.length);
            back(again);
            // Back from the list starts MainActivity. main is reassigned so the next department's
            // tile is clicked on the new home screen.
            main = launch(MainActivity.class, nextStarted(again));
        }
    }
}
