/*
 * Home screen shown after login. It shows a banner slider built from values stored in
 * SessionBanner. On creation and on each swipe refresh, it sends three requests keyed by the
 * stored phone and email: the unread-notification count (drawn as a badge), the account status (a
 * false flag signs the user out and returns to login) and the app version (a mismatch opens the
 * update screen). The bottom bar and the nine tiles each start another screen and finish this one.
 * Logout asks first, calls the server and clears four session stores only when the server answers
 * with success.
 */
package com.brimerix.konsultasi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.adapter.SliderAdapter;
import com.brimerix.konsultasi.help.SessionBanner;
import com.brimerix.konsultasi.help.SessionBerita;
import com.brimerix.konsultasi.help.SessionKonsultasi;
import com.brimerix.konsultasi.help.SessionKonsultasiDetail;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.DataItemApk;
import com.brimerix.konsultasi.model.DataItemNotifCount;
import com.brimerix.konsultasi.model.ResponseApk;
import com.brimerix.konsultasi.model.ResponseLogout;
import com.brimerix.konsultasi.model.ResponseNotifCount;
import com.brimerix.konsultasi.model.ResponseStatus;
import com.brimerix.konsultasi.model.SliderData;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.brimerix.konsultasi.ui.baru.KonsultasiBaruActivity;
import com.brimerix.konsultasi.ui.departemen.LayananActivity;
import com.brimerix.konsultasi.ui.departemen.PembinaanActivity;
import com.brimerix.konsultasi.ui.departemen.PengelolaanActivity;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasActivity;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabActivity;
import com.brimerix.konsultasi.ui.konsultasi.KonsultasiAddActivity;
import com.brimerix.konsultasi.ui.notifikasi.NotifikasiActivity;
import com.brimerix.konsultasi.ui.penilaian.KonsultasiPenilaianActivity;
import com.brimerix.konsultasi.ui.profil.ProfilActivity;
import com.brimerix.konsultasi.ui.proses.KonsultasiProsesActivity;
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Holds the logged-in user's phone and email, which every server request on this screen sends.
     */
    SessionManager manager;
    SessionBanner managerBanner;
    SessionBerita managerBerita;
    SessionKonsultasi manager_konsultasi;
    SessionKonsultasiDetail manager_konsultasi_detail;

    AlertDialog.Builder appExit;
    AlertDialog alertExit;
    /**
     * Shared scratch fields. Each request method and the logout handler reload them from manager
     * right before their call, so they always carry the current session values.
     */
    String telp, email;

    SliderView sliderView;

    /**
     * Last count parsed from the notification-count response. It is only used to decide whether to
     * draw the badge.
     */
    int notifCount;

    @BindView(R.id.layout_layanan)
    LinearLayout layout_layanan;
    @BindView(R.id.layout_pembinaan)
    LinearLayout layout_pembinaan;
    @BindView(R.id.layout_pengelolaan)
    LinearLayout layout_pengelolaan;
    @BindView(R.id.layout_baru)
    LinearLayout layout_baru;
    @BindView(R.id.layout_dijawab)
    LinearLayout layout_dijawab;
    @BindView(R.id.layout_dibalas)
    LinearLayout layout_dibalas;
    @BindView(R.id.layout_proses)
    LinearLayout layout_proses;
    @BindView(R.id.layout_selesai)
    LinearLayout layout_selesai;
    @BindView(R.id.layout_penilaian)
    LinearLayout layout_penilaian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run after setContentView, because binding looks the ids up in the inflated layout.
        // Every listener below uses the bound fields.
        ButterKnife.bind(this);

        //menghilangkan notifikasi
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Opening the home screen removes all of this app's notifications that are currently
        // shown.
        notificationManager.cancelAll();

        manager = new SessionManager(this);
        managerBanner = new SessionBanner(this);
        manager_konsultasi = new SessionKonsultasi(this);
        manager_konsultasi_detail = new SessionKonsultasiDetail(this);
        sliderView = findViewById(R.id.imageSlider);

        // All four calls share one try, so an exception thrown while building the slider skips the
        // three requests. The requests themselves are queued asynchronously, and their callbacks
        // run later on the main thread.
        try {
            setSliderViews();
            MyNotifCount();
            // Responses can arrive in any order. The status response and the version response can
            // each take the user away from this screen.
            MyStatusUser();
            MyVersionApp();
        } catch (Exception e) {
            e.printStackTrace();
        }

        refresh.setColorSchemeResources(R.color.sumsel_700);
        // A pull-down reloads the three server checks but not the slider, so banner changes appear
        // only when the screen is created again.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MyNotifCount();
                MyStatusUser();
                MyVersionApp();
                // The spinner stops as soon as the requests are queued, not when their responses
                // arrive.
                refresh.setRefreshing(false);
            }
        });

        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Returning true marks the item as selected. Ids not handled below return false
                // and leave the selection unchanged.
                switch (item.getItemId()) {
                    case R.id.nav_notifikasi: {
                        Intent intent = new Intent(MainActivity.this, NotifikasiActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // finish() takes the home screen off the back stack, so backing out of the
                        // opened screen does not return here.
                        finish();
                        return true;
                    }
                    case R.id.nav_profil: {
                        Intent intent = new Intent(MainActivity.this, ProfilActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        return true;
                    }
                    // The add-consultation screen is opened without the flags the other items set.
                    case R.id.nav_tambah_konsultasi: {
                        Intent intent = new Intent(MainActivity.this, KonsultasiAddActivity.class);
                        startActivity(intent);
                        finish();
                        return true;
                    }
                    case R.id.nav_logout: {
                        // Logout first asks for confirmation, and nothing is sent to the server
                        // until OK is pressed.
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Ingin logout!");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int id) {
                                telp = manager.getUSER_TELP();
                                email = manager.getUSER_EMAIL();

                                // The server call comes before any local clearing. A rejected or
                                // failed logout leaves the user signed in, with only a log line.
                                ConfigRetrofit.getInstance().getUserLogout(telp, email).enqueue(new Callback<ResponseLogout>() {
                                    @Override
                                    public void onResponse(Call<ResponseLogout> call, Response<ResponseLogout> response) {
                                        // Both the HTTP status and the body's success flag must be
                                        // true before any session is cleared.
                                        if (response.isSuccessful() && response.body().isIsSuccess()) {
                                            try {
                                                dialog.cancel();
                                                // Clears the user, banner, consultation and
                                                // consultation-detail stores, then opens login and
                                                // finishes this screen.
                                                manager.logout();
                                                managerBanner.clearBanner();
                                                manager_konsultasi.clearKonsultasi();
                                                manager_konsultasi_detail.clearKonsultasiDetail();
                                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Logged for every HTTP response, whether it succeeded or
                                        // not.
                                        Log.d("TAG", response.message());
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseLogout> call, Throwable t) {
                                        // A network failure only logs, and the stored session
                                        // stays as it was.
                                        Log.d("TAG", String.valueOf(t.getMessage()));
                                    }
                                });

                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
                        return true;
                    }
                }
                return false;
            }
        });

        // Each tile opens one screen and finishes this one, in the same way as the bottom-bar
        // items.
        layout_layanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, LayananActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        layout_pembinaan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PembinaanActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        layout_pengelolaan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PengelolaanActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        layout_baru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(MainActivity.this, KonsultasiBaruActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        layout_dijawab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(MainActivity.this, KonsultasiDijawabActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        layout_dibalas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(MainActivity.this, KonsultasiDibalasActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        layout_proses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(MainActivity.this, KonsultasiProsesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        layout_penilaian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened without intent flags, unlike most other tiles.
                Intent intent  = new Intent(MainActivity.this, KonsultasiPenilaianActivity.class);
                startActivity(intent);
                finish();
            }
        });

        layout_selesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(MainActivity.this, KonsultasiSelesaiActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Requests the unread-notification count for the stored phone and email and shows it as a
     * badge on the notification item of the bottom bar.
     */
    private void MyNotifCount() {
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();

        ConfigRetrofit.getInstance().getNotifikasiCount(telp, email).enqueue(new Callback<ResponseNotifCount>() {
            @Override
            public void onResponse(Call<ResponseNotifCount> call, Response<ResponseNotifCount> response) {
                // An unsuccessful HTTP status skips the badge update and only logs the response
                // message.
                if (response.isSuccessful()) {
                    // isSuccess holds the server's success flag: true means the request
                    // succeeded.
                    boolean isSuccess = response.body().isIsSuccess();
                    List<DataItemNotifCount> data = response.body().getData();

                    if (isSuccess) {
                        try {
                            // The count arrives as text in the first data item. For example, "3"
                            // gives 3, while an empty list or non-numeric text throws, is caught
                            // below, and leaves the badge as it was.
                            notifCount = Integer.parseInt(data.get(0).getJumlah());

                            // Only a positive count touches the badge. A count of 0 sets nothing,
                            // so no badge is created for it.
                            if (notifCount > 0) {
                                BadgeDrawable badgeDrawable = bottom_navigation.getOrCreateBadge(R.id.nav_notifikasi);
                                badgeDrawable.setBadgeGravity(BadgeDrawable.BOTTOM_END);
                                badgeDrawable.setNumber(notifCount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseNotifCount> call, Throwable t) {
                // A network failure only logs, so the badge keeps whatever it showed before.
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Asks the server which app version is current for this user and compares it with the version
     * string written in the code below.
     */
    private void MyVersionApp() {
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();

        ConfigRetrofit.getInstance().getUserApk(telp, email).enqueue(new Callback<ResponseApk>() {
            @Override
            public void onResponse(Call<ResponseApk> call, Response<ResponseApk> response) {
                if (response.isSuccessful()) {
                    boolean isSuccess = response.body().isIsSuccess();
                    String msg = response.body().getMsg();
                    List<DataItemApk> data = response.body().getData();

                    // Exceptions from an empty list or a null version are swallowed without
                    // logging.
                    if (isSuccess) {
                        try {
                            // the server's version differs from this build: ask for an update
                            if (!data.get(0).getMyapk().equals("1.2")) {
                                // The update screen replaces this one. finish() keeps the user
                                // from coming back here with the back key.
                                Intent intent = new Intent(MainActivity.this, UpdateAppActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseApk> call, Throwable t) {
                // On a network failure the version check is skipped, and the user stays on this
                // screen.
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Checks whether the stored account is still accepted. A successful HTTP response whose
     * success flag is false signs the user out.
     */
    private void MyStatusUser() {
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();

        ConfigRetrofit.getInstance().getUserStatus(telp, email).enqueue(new Callback<ResponseStatus>() {
            @Override
            public void onResponse(Call<ResponseStatus> call, Response<ResponseStatus> response) {
                if (response.isSuccessful()) {
                    boolean isSuccess = response.body().isIsSuccess();

                    // An HTTP error or a network failure does not sign the user out. Only an
                    // explicit false flag does.
                    if (!isSuccess) {
                        // Only the main session is cleared here, unlike the logout button, which
                        // also clears the banner and consultation stores.
                        manager.logout();
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }

                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseStatus> call, Throwable t) {
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Builds the slider from the four banner values held in SessionBanner, in a fixed order from
     * one to four. Changing the number of banners means editing this list.
     */
    private void setSliderViews() {
        SliderData sliderItem;
        ArrayList<SliderData> sliderDataArrayList = new ArrayList<>();
        SliderView sliderView = findViewById(R.id.imageSlider);

        sliderItem = new SliderData(managerBanner.getBANNER_SATU());
        sliderDataArrayList.add(sliderItem);
        sliderItem = new SliderData(managerBanner.getBANNER_DUA());
        sliderDataArrayList.add(sliderItem);
        sliderItem = new SliderData(managerBanner.getBANNER_TIGA());
        sliderDataArrayList.add(sliderItem);
        sliderItem = new SliderData(managerBanner.getBANNER_EMPAT());
        sliderDataArrayList.add(sliderItem);

        SliderAdapter adapter = new SliderAdapter(MainActivity.this, sliderDataArrayList);

        sliderView.setSliderAdapter(adapter);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Auto-cycle runs forward to the last banner and then back again, moving on every 4
        // seconds.
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(4);
        sliderView.startAutoCycle();
    }

    // back key closes the whole app
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // System.exit ends the process at once, so lifecycle callbacks such as onDestroy do
            // not run.
            System.exit(0);
            return true;
        }
        // Any other key gets the default handling.
        return super.onKeyUp(keyCode, event);
    }
}
