/*
 * Shows the app version reported by the server and lets the user open the app's store page.
 * onCreate binds the views and loads the session. MyVersionApp then sends the stored phone and
 * email through ConfigRetrofit. When the server reports success, the first data item's version
 * fills the text view and the update button gets its click handler.
 */
package com.brimerix.konsultasi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.DataItemApk;
import com.brimerix.konsultasi.model.ResponseApk;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateAppActivity extends AppCompatActivity {

    @BindView(R.id.tvUpdateApp)
    TextView tvUpdateApp;
    @BindView(R.id.btnUpdateApp)
    Button btnUpdateApp;

    /**
     * Supplies the logged-in user's phone and email that MyVersionApp sends with the request.
     */
    SessionManager manager;

    String  email, telp, app_link;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        ButterKnife.bind(this);

        manager = new SessionManager(UpdateAppActivity.this);

        MyVersionApp();
    }

    /**
     * The button has no click handler until a successful response arrives, so taps before then, or
     * after a failed request, do nothing.
     */
    private void MyVersionApp() {
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();

        Call<ResponseApk> callApk = ConfigRetrofit.getInstance().getUserApk(telp, email);
        callApk.enqueue(new Callback<ResponseApk>() {
            @Override
            public void onResponse(Call<ResponseApk> call, Response<ResponseApk> response) {
                if (response.isSuccessful()){
                    // A successful HTTP status is assumed to carry a body; the message is read but
                    // not used.
                    boolean isSuccess = response.body().isIsSuccess();
                    response.body().getMsg();
                    List<DataItemApk> dataItemApk = response.body().getData();
                    if (isSuccess){
                        try {
                            // The first list item supplies the version; an empty list throws
                            // IndexOutOfBoundsException, which the catch below shows as a toast.
                            String versi = "Versi Aplikasi "+dataItemApk.get(0).getMyapk();

                            app_link = "https://play.google.com/store/apps/details?id=com.brimerix.konsultasi";

                            tvUpdateApp.setText(versi);

                            btnUpdateApp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // ACTION_VIEW hands the store link to whichever app can open
                                    // it, such as a store app or a browser.
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(app_link));
                                    startActivity(intent);
                                }
                            });


                        }catch (Exception e){
                            Toast.makeText(UpdateAppActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseApk> call, Throwable t) {
                // Network or parse failures are only logged, leaving the default text and an
                // inactive button.
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });

    }
}
