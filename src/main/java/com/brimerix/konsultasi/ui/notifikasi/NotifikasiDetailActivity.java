/*
 * Shows one notification's details taken from string extras of the launching intent and, on
 * opening, reports the notification to the server through checkBaca. The bottom navigation opens
 * the consultation screen matching the status text, returns to the home screen, or returns to the
 * notification list, while the up arrow and the back key also return to the list. Each navigation
 * that starts another screen also finishes this one.
 */
package com.brimerix.konsultasi.ui.notifikasi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.brimerix.konsultasi.ui.baru.KonsultasiBaruActivity;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasActivity;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabActivity;
import com.brimerix.konsultasi.ui.proses.KonsultasiProsesActivity;
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifikasiDetailActivity extends AppCompatActivity {

    /**
     * Supplies the phone and email sent with the read report in checkBaca.
     */
    SessionManager manager;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;
    @BindView(R.id.tvJudul)
    TextView tvJudul;
    @BindView(R.id.tvTanggal)
    TextView tvTanggal;
    @BindView(R.id.tvNomorKonsultasi)
    TextView tvNomorKonsultasi;
    @BindView(R.id.tvKategoriKonsultasi)
    TextView tvKategoriKonsultasi;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvNamaPengirim)
    TextView tvNamaPengirim;
    @BindView(R.id.tvBaca)
    TextView tvBaca;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif_detail);
        ButterKnife.bind(this);

        manager = new SessionManager(this);

        getIntent().getStringExtra("ID_NOTIF");
        // An extra the launcher omitted comes back null, and setText(null) below then shows empty
        // text.
        String nomorNotif = getIntent().getStringExtra("NOMOR_NOTIF");
        String kategoriNotif = getIntent().getStringExtra("KATEGORI_NOTIF");
        String namaNotif = getIntent().getStringExtra("NAMA_NOTIF");
        String titleNotif = getIntent().getStringExtra("TITLE_NOTIF");
        String dateNotif = getIntent().getStringExtra("DATE_NOTIF");
        String statusNotif = getIntent().getStringExtra("STATUS_NOTIF");
        String bacaNotif = getIntent().getStringExtra("BACA_NOTIF");

        //ActionBar
        // Throws if the theme supplies no action bar, so the null check below never sees null.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Notifikasi");
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tvJudul.setText(titleNotif);
        tvTanggal.setText(dateNotif);
        tvNomorKonsultasi.setText(nomorNotif);
        tvKategoriKonsultasi.setText(kategoriNotif);
        tvNamaPengirim.setText(namaNotif);
        tvStatus.setText(statusNotif);
        tvBaca.setText(bacaNotif);

        // Runs after the fields are filled; its answer is only logged and changes nothing on
        // screen.
        checkBaca();

        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returns true for the three handled items so the tap is treated as handled and
                // false for any other item.
                switch (item.getItemId()) {
                    case R.id.nav_tampil:
                        // The status is matched against five exact strings; a status equal to none
                        // of them starts nothing, returns true and leaves this screen open.
                        if (statusNotif.equals("Baru")) {
                            Intent iBaru = new Intent(NotifikasiDetailActivity.this, KonsultasiBaruActivity.class);
                            iBaru.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            iBaru.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            iBaru.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(iBaru);
                            finish();
                        } else if (statusNotif.equals("Dijawab")) {
                            Intent iDijawab = new Intent(NotifikasiDetailActivity.this, KonsultasiDijawabActivity.class);
                            iDijawab.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            iDijawab.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            iDijawab.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(iDijawab);
                            finish();
                        } else if (statusNotif.equals("Dibalas")) {
                            Intent iDibalas = new Intent(NotifikasiDetailActivity.this, KonsultasiDibalasActivity.class);
                            iDibalas.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            iDibalas.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            iDibalas.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(iDibalas);
                            finish();
                        } else if (statusNotif.equals("Proses")) {
                            Intent iProses = new Intent(NotifikasiDetailActivity.this, KonsultasiProsesActivity.class);
                            iProses.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            iProses.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            iProses.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(iProses);
                            finish();
                        } else if (statusNotif.equals("Selesai")) {
                            Intent iSelesai = new Intent(NotifikasiDetailActivity.this, KonsultasiSelesaiActivity.class);
                            iSelesai.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            iSelesai.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            iSelesai.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(iSelesai);
                            finish();
                        }

                        return true;

                    // Returns to MainActivity with clear-top and finishes this screen.
                    case R.id.nav_beranda:
                        Intent iMain = new Intent(NotifikasiDetailActivity.this, MainActivity.class);
                        iMain.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        iMain.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        iMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(iMain);
                        finish();
                        return true;

                    // Returns to the notification list with clear-top and finishes this screen.
                    case R.id.nav_kembali:
                        Intent iNotif = new Intent(NotifikasiDetailActivity.this, NotifikasiActivity.class);
                        iNotif.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        iNotif.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        iNotif.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(iNotif);
                        finish();
                        return true;
                }

                return false;
            }
        });
    }

    /**
     * Reads the ID and number from the intent again instead of reusing onCreate's locals, and
     * sends them with the session phone and email.
     */
    private void checkBaca() {
        String idNotif = getIntent().getStringExtra("ID_NOTIF");
        String nomorNotif = getIntent().getStringExtra("NOMOR_NOTIF");
        String userTelp = this.manager.getUSER_TELP();
        String userEmail = this.manager.getUSER_EMAIL();

        ConfigRetrofit.getInstance().getNotifikasiBaca(idNotif, nomorNotif, userTelp, userEmail).enqueue(new Callback<ResponseProses>() {
            @Override
            public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                if (response.isSuccessful()) {
                    response.body().isIsSuccess();
                    response.body().getMsg();
                }

                // Only the HTTP status message is logged; success or failure of the report leaves
                // the screen unchanged.
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseProses> call, Throwable t) {
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow starts the notification list with no extra flags and finishes this screen.
        if (item.getItemId() == android.R.id.home){
            startActivity( new Intent(NotifikasiDetailActivity.this, NotifikasiActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key is handled on release and opens the notification list without clear-top;
     * returning true stops the default back handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent iNotif = new Intent(NotifikasiDetailActivity.this, NotifikasiActivity.class);
                iNotif.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                iNotif.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(iNotif);
                finish();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
