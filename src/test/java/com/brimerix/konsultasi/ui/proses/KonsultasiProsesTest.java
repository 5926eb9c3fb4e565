/*
 * Robolectric tests for the Proses screens: the list of consultations taken into process by staff,
 * a consultation's attachment viewer, its thread of entries, and the per-entry attachment screen
 * where photos or videos are added and then sent. Helpers set up server state with diproses, reach
 * each screen along the user's path (home tile, list, thread, entry attachments) by launching the
 * intent the previous screen started, and wait for adapters before touching rows. Other tests
 * force empty answers, HTTP 500 and network failures to check that spinners and dialogs close. One
 * test drives the adapter directly to check how a recycled row rebinds.
 */
package com.brimerix.konsultasi.ui.proses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.StubBackend;
import com.brimerix.konsultasi.adapter.proses.AdapterKonsultasiProses;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.ui.notifikasi.NotifikasiActivity;
import com.brimerix.konsultasi.ui.notifikasi.NotifikasiDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KonsultasiProsesTest extends StubBackend {

    /** A consultation sent by the account and taken into process by staff; returns its nomor. */
    private static String diproses(String email, String judul) {
        // The staff "proses" call moves the newly sent consultation into the Proses state, which
        // is the state the screens below list.
        String nomor = sentKonsultasi(email, judul);
        staff("proses", "edNomor", nomor);
        return nomor;
    }

    /** From the start with the account: home, the Proses tile, the list. */
    private static KonsultasiProsesActivity daftarProses(String email) {
        MainActivity main = startLoggedIn(email);
        main.findViewById(R.id.layout_proses).performClick();
        KonsultasiProsesActivity proses = launch(KonsultasiProsesActivity.class, nextStarted(main));
        // The progress bar being gone marks the list's first load as done, whether it is empty or
        // not.
        waitFor(() -> proses.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return proses;
    }

    /** The RecyclerView laid out, once its adapter is set. */
    private static RecyclerView daftar(Activity a, int id) {
        // rows is called only after the adapter is set, because before the first load there is
        // nothing to lay out.
        waitFor(() -> ((RecyclerView) a.findViewById(id)).getAdapter() != null);
        return rows(a, id);
    }

    /** From the start: the Proses list, the consultation's thread, its first entry's attachments. */
    private static KonsultasiProsesPilihJawabActivity lampiranEntri(String email) {
        KonsultasiProsesActivity proses = daftarProses(email);
        daftar(proses, R.id.rvListData).getChildAt(0).performClick();
        KonsultasiProsesPilihListActivity thread = launch(KonsultasiProsesPilihListActivity.class, nextStarted(proses));
        // tvLampiran on a thread entry opens that entry's own attachment screen, unlike tvLampiran
        // on a list row, which opens the consultation's attachment viewer.
        daftar(thread, R.id.rvList).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        return launch(KonsultasiProsesPilihJawabActivity.class, nextStarted(thread));
    }

    private static AlertDialog videoDianswerRecorder(KonsultasiProsesPilihJawabActivity a) throws Exception {
        // Item 1 of the attachment menu is the video option, and item 0, used elsewhere, is the
        // photo option. The wait ends once the recorded file's name is shown, so the dialog holds
        // a video that is ready to upload.
        a.findViewById(R.id.nav_tambah_lampiran).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        video.findViewById(R.id.btnVideo).performClick();
        answerRecorder(a);
        waitFor(() -> ((TextView) video.findViewById(R.id.ivVideoName)).length() > 0);
        return video;
    }

    @Test
    public void daftarDariNotifikasiDanTarikUntukMemuat() throws Exception {
        String email = newAccount();
        diproses(email, "Diproses");
        MainActivity main = startLoggedIn(email);
        main.findViewById(R.id.nav_notifikasi).performClick();
        NotifikasiActivity notif = launch(NotifikasiActivity.class, nextStarted(main));
        daftar(notif, R.id.rvListData).getChildAt(0).performClick();
        NotifikasiDetailActivity detail = launch(NotifikasiDetailActivity.class, nextStarted(notif));
        // The list is reached here through a Proses notification's tampil button instead of the
        // home tile.
        detail.findViewById(R.id.nav_tampil).performClick();
        KonsultasiProsesActivity proses = launch(KonsultasiProsesActivity.class, nextStarted(detail));

        View row = daftar(proses, R.id.rvListData).getChildAt(0);
        assertEquals("Diproses", text(row, R.id.tvJudul));
        assertEquals("Registrasi Akun SPSE", text(row, R.id.tvKategori));
        assertEquals("Layanan Pengadaan Secara Elektronik", text(row, R.id.tvDepartemen));
        // The date is shown as yyyy-MM-dd followed by the time.
        assertTrue(text(row, R.id.tvTgl).matches("\\d{4}-\\d\\d-\\d\\d .*"));
        // A consultation that was just taken into process has one entry, which is the user's
        // question.
        assertEquals("1", text(row, R.id.tvJmlData));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvLampiran).getVisibility());

        diproses(email, "Diproses juga");
        // The old adapter is kept so that the wait below can detect that the refresh has installed
        // a new one, which shows the reload has finished.
        RecyclerView.Adapter<?> lama = ((RecyclerView) proses.findViewById(R.id.rvListData)).getAdapter();
        pull(proses.findViewById(R.id.refresh));
        waitFor(() -> ((RecyclerView) proses.findViewById(R.id.rvListData)).getAdapter() != lama);
        RecyclerView rv = daftar(proses, R.id.rvListData);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The newer consultation is shown first.
        assertEquals("Diproses juga", text(rv.getChildAt(0), R.id.tvJudul));
    }

    @Test
    public void barisDaurUlangMenampilkanLagiJumlah() {
        String email = newAccount();
        diproses(email, "Badge");
        KonsultasiProsesActivity proses = daftarProses(email);
        RecyclerView rv = daftar(proses, R.id.rvListData);
        // Both items have jmlfile "0" so that only jml differs between them. Binding the same
        // holder to 0 and then to 3 checks that a recycled row hidden for 0 shows its count again.
        DataItemKonsultasi kosong = new DataItemKonsultasi();
        kosong.setJml("0");
        kosong.setJmlfile("0");
        DataItemKonsultasi isi = new DataItemKonsultasi();
        isi.setJml("3");
        isi.setJmlfile("0");
        AdapterKonsultasiProses adapter = new AdapterKonsultasiProses(Arrays.asList(kosong, isi), proses);
        AdapterKonsultasiProses.ViewHolder holder = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tvJmlData).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tvJmlData).getVisibility());
        assertEquals("3", text(holder.itemView, R.id.tvJmlData));
    }

    @Test
    public void lampiranKonsultasiDibukaPenampil() {
        String email = newAccount();
        diproses(email, "Berlampiran");
        KonsultasiProsesActivity proses = daftarProses(email);
        daftar(proses, R.id.rvListData).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        KonsultasiProsesLampiranActivity lampiran = launch(KonsultasiProsesLampiranActivity.class, nextStarted(proses));
        View row = daftar(lampiran, R.id.rvList).getChildAt(0);
        assertEquals("Foto Berlampiran", text(row, R.id.tvKetFotoUpload));

        // Tapping an attachment hands it to an outside viewer through ACTION_VIEW with type
        // image/jpg and a URL under the backend's uploads path.
        row.performClick();
        Intent lihat = nextStarted(lampiran);
        assertEquals(Intent.ACTION_VIEW, lihat.getAction());
        assertEquals("image/jpg", lihat.getType());
        assertTrue(lihat.getDataString().startsWith(url + "uploads/"));
    }

    @Test
    public void threadInfoDanBeranda() {
        String email = newAccount();
        String nomor = diproses(email, "Bertanya");
        KonsultasiProsesActivity proses = daftarProses(email);
        View baris = daftar(proses, R.id.rvListData).getChildAt(0);
        String tanggal = text(baris, R.id.tvTgl);
        baris.performClick();
        KonsultasiProsesPilihListActivity thread = launch(KonsultasiProsesPilihListActivity.class, nextStarted(proses));

        View entri = daftar(thread, R.id.rvList).getChildAt(0);
        assertEquals("Pengguna", text(entri, R.id.tvNamaSend));
        // The thread's first entry carries the same date as the list row.
        assertEquals(tanggal, text(entri, R.id.tvTgl));
        assertEquals("Isi Bertanya", text(entri, R.id.tvKet));

        thread.findViewById(R.id.nav_info).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        View v = info.getWindow().getDecorView();
        assertEquals(tanggal, text(v, R.id.tvTanggal));
        assertEquals(nomor, text(v, R.id.tvNomorKonsultasi));
        assertEquals("Registrasi Akun SPSE", text(v, R.id.tvKategori));
        assertEquals("Bertanya", text(v, R.id.tvJudul));
        // The WebView's content is read from the shadow's last loadData call, because no page is
        // rendered.
        assertEquals("Isi Bertanya", shadowOf((WebView) v.findViewById(R.id.wbIsi)).getLastLoadData().data);
        // The negative button closes the info dialog before the home button is used.
        info.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        thread.findViewById(R.id.nav_beranda).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(thread).getComponent().getClassName());
    }

    @Test
    public void lampiranEntriTambahVideoLaluKirim() throws Exception {
        String email = newAccount();
        String nomor = diproses(email, "Entri");
        KonsultasiProsesPilihJawabActivity jawab = lampiranEntri(email);
        // The TANGGAL_PROSES extra is kept so the relaunch after the upload can be checked to
        // carry the same value.
        String tanggal = jawab.getIntent().getStringExtra("TANGGAL_PROSES");
        // The photo and video bar is visible only while the entry has not been sent.
        assertEquals(View.VISIBLE, jawab.findViewById(R.id.bottom_navigation_foto).getVisibility());
        assertEquals("Foto Entri", text(daftar(jawab, R.id.rvList).getChildAt(0), R.id.tvKetFotoUpload));

        AlertDialog video = videoDianswerRecorder(jawab);
        ((EditText) video.findViewById(R.id.edKetVideo)).setText("Video tambahan");
        video.findViewById(R.id.btnUploadVideo).performClick();
        // A successful upload restarts the same screen with the same date, and the new screen
        // lists two attachments.
        Intent ulang = nextStarted(jawab);
        assertEquals(tanggal, ulang.getStringExtra("TANGGAL_PROSES"));
        KonsultasiProsesPilihJawabActivity baru = launch(KonsultasiProsesPilihJawabActivity.class, ulang);
        RecyclerView rv = daftar(baru, R.id.rvList);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Video tambahan", text(rv.getChildAt(1), R.id.tvKetFotoUpload));

        // After the send is confirmed the app goes home, and the server then reports two entries
        // (jml 2) with tampil 1.
        baru.findViewById(R.id.nav_kirim).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(baru).getComponent().getClassName());
        assertTrue(post("apimob-user/konsultasi-proses/get-konsultasi-user-proses-list.php", null, "edNomor", nomor)
                .contains("\"jml\":\"2\",\"tampil\":\"1\""));
    }

    @Test
    public void daftarKosongMenampilkanTvFound() {
        KonsultasiProsesActivity proses = daftarProses(newAccount());
        assertEquals(View.VISIBLE, proses.findViewById(R.id.tvFound).getVisibility());
    }

    @Test
    public void entriTerkirimHanyaDibaca() {
        String email = newAccount();
        String nomor = diproses(email, "Terkirim");
        // The regex pulls nomor_detail out of the JSON body. (?s) lets .* cross line breaks, and
        // the greedy leading .* means that with several entries the last value would be taken;
        // here there is only one.
        String kode = post("apimob-user/konsultasi-proses/get-konsultasi-user-proses-list.php", null, "edNomor", nomor)
                .replaceAll("(?s).*\"nomor_detail\":\"([^\"]*)\".*", "$1");
        post("apimob-user/konsultasi-proses/get-konsultasi-user-proses-lampiran-kirim.php", null, "edNomor", nomor, "edNomorDetail", kode);

        KonsultasiProsesPilihJawabActivity jawab = lampiranEntri(email);
        // Once an entry has been sent its screen is read-only: the add bar and the number are
        // hidden, while the attachments are still listed.
        assertEquals(View.GONE, jawab.findViewById(R.id.bottom_navigation_foto).getVisibility());
        assertEquals(View.GONE, jawab.findViewById(R.id.tvNomorKonsultasi).getVisibility());
        assertEquals("Foto Terkirim", text(daftar(jawab, R.id.rvList).getChildAt(0), R.id.tvKetFotoUpload));
    }

    @Test
    public void keteranganVideoKosong() throws Exception {
        String email = newAccount();
        String nomor = diproses(email, "Tanpa keterangan");
        KonsultasiProsesPilihJawabActivity jawab = lampiranEntri(email);
        AlertDialog video = videoDianswerRecorder(jawab);
        // An empty description sets an error on the field and keeps the dialog open. The server
        // still reports one entry, so nothing was uploaded.
        video.findViewById(R.id.btnUploadVideo).performClick();
        assertEquals("Keterangan video tidak boleh kosong", ((EditText) video.findViewById(R.id.edKetVideo)).getError().toString());
        assertTrue(video.isShowing());
        assertTrue(post("apimob-user/konsultasi-proses/get-konsultasi-user-proses-list.php", null, "edNomor", nomor)
                .contains("\"jml\":\"1\""));
    }

    @Test
    public void tarikTanpaDataAtauTanpaJaringanMenghentikanIndikator() throws Exception {
        String email = newAccount();
        diproses(email, "Tarik");
        KonsultasiProsesActivity proses = daftarProses(email);
        View baris = daftar(proses, R.id.rvListData).getChildAt(0);
        baris.findViewById(R.id.tvLampiran).performClick();
        KonsultasiProsesLampiranActivity lampiran = launch(KonsultasiProsesLampiranActivity.class, nextStarted(proses));
        daftar(lampiran, R.id.rvList);
        baris.performClick();
        KonsultasiProsesPilihListActivity thread = launch(KonsultasiProsesPilihListActivity.class, nextStarted(proses));
        daftar(thread, R.id.rvList).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        KonsultasiProsesPilihJawabActivity jawab = launch(KonsultasiProsesPilihJawabActivity.class, nextStarted(thread));
        daftar(jawab, R.id.rvList);

        // With isSuccess false and empty data, a pull on each of the four screens must stop its
        // spinner, and the list must show tvFound.
        serverAnswers(200, "{\"isSuccess\":false,\"msg\":\"x\",\"data\":[]}");
        pullUntilStopped(proses, lampiran, thread, jawab);
        assertEquals(View.VISIBLE, proses.findViewById(R.id.tvFound).getVisibility());

        networkFails();
        // The list is launched with an empty intent, so it does not need extras for its first
        // load.
        KonsultasiProsesActivity gagal = launch(KonsultasiProsesActivity.class, new Intent());
        waitFor(() -> gagal.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void galatHttpMenutupDialogDanIndikator() throws Exception {
        // A camera is installed first so that the photo button has an app to answer it.
        installCamera();
        String email = newAccount();
        diproses(email, "Galat");
        KonsultasiProsesActivity proses = daftarProses(email);
        View baris = daftar(proses, R.id.rvListData).getChildAt(0);
        baris.findViewById(R.id.tvLampiran).performClick();
        Intent keLampiran = nextStarted(proses);
        baris.performClick();
        Intent keThread = nextStarted(proses);
        KonsultasiProsesPilihListActivity thread = launch(KonsultasiProsesPilihListActivity.class, keThread);
        daftar(thread, R.id.rvList).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        KonsultasiProsesPilihJawabActivity jawab = launch(KonsultasiProsesPilihJawabActivity.class, nextStarted(thread));
        daftar(jawab, R.id.rvList);
        jawab.findViewById(R.id.nav_tambah_lampiran).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog foto = ShadowAlertDialog.getLatestAlertDialog();
        foto.findViewById(R.id.btnFoto).performClick();
        answerCamera(jawab);
        // Waiting for a BitmapDrawable confirms that the captured photo was decoded into the
        // preview.
        waitFor(() -> ((ImageView) foto.findViewById(R.id.ivPhotoCapture)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        ((EditText) foto.findViewById(R.id.edKetFoto)).setText("Foto");

        // From here on the server answers 500. The photo upload, the video upload and the send
        // confirmation must each close their dialog, and the entry screen's refresh must stop.
        serverAnswers(500, "");
        clickUntilDialogCloses(foto.findViewById(R.id.btnUploadFoto));
        AlertDialog video = videoDianswerRecorder(jawab);
        ((EditText) video.findViewById(R.id.edKetVideo)).setText("Video");
        clickUntilDialogCloses(video.findViewById(R.id.btnUploadVideo));
        jawab.findViewById(R.id.nav_kirim).performClick();
        clickUntilDialogCloses(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        pullUntilStopped(jawab);

        // The list, attachment and thread screens are relaunched from saved or empty intents under
        // the 500 answers, so both their first load and a later pull are checked to stop their
        // indicators.
        Activity[] layar = {
                launch(KonsultasiProsesActivity.class, new Intent()),
                launch(KonsultasiProsesLampiranActivity.class, keLampiran),
                launch(KonsultasiProsesPilihListActivity.class, keThread)};
        for (Activity a : layar) waitFor(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        pullUntilStopped(layar);
    }

    @Test
    public void videoGagalDikompresiAtauTerlaluBesar() throws Exception {
        String email = newAccount();
        diproses(email, "Video besar");
        KonsultasiProsesPilihJawabActivity jawab = lampiranEntri(email);
        jawab.findViewById(R.id.nav_tambah_lampiran).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        video.findViewById(R.id.btnVideo).performClick();
        // A recorder answer of -1 leaves the file name empty, so the dialog holds no video.
        answerRecorder(jawab, -1);
        assertEquals(0, ((TextView) video.findViewById(R.id.ivVideoName)).length());

        video.findViewById(R.id.btnVideo).performClick();
        // 2 * 1024 * 1024 + 1 is 2097153 bytes. Divided by 1048576 that is about 2.000001, shown
        // as "(2.00 MB)". The upload button is still hidden, so even one byte over 2 MiB is
        // refused although the size rounds to 2.00.
        answerRecorder(jawab, 2 * 1024 * 1024 + 1);
        assertTrue(((TextView) video.findViewById(R.id.ivVideoSize)).getText().toString().endsWith("(2.00 MB)"));
        assertEquals(View.GONE, video.findViewById(R.id.btnUploadVideo).getVisibility());
    }
}
