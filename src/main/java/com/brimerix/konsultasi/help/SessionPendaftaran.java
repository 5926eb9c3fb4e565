/*
 * Saves four string values under fixed keys in the app-private SharedPreferences file
 * "PENDAFTARAN_USER" and reads them back, returning null for any key never written. Every setter
 * writes one key through a fresh editor with apply(), so the value is visible to later reads at
 * once and reaches disk in the background; clearPendaftaran() wipes the whole file.
 */
package com.brimerix.konsultasi.help;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPendaftaran {
    //sharedpref
    SharedPreferences preferences_pendaftaran;

    //editor
    SharedPreferences.Editor editor_pendaftaran;

    //nama preference daftar
    String DAFTAR_USER = "USER_DAFTAR";
    String DAFTAR_NAMA = "NAMA_DAFTAR";
    String DAFTAR_TELP = "TELP_DAFTAR";
    String DAFTAR_EMAIL = "EMAIL_DAFTAR";

    String PREF_NAME_PENDAFTARAN = "PENDAFTARAN_USER";
    String IS_PENDAFTARAN = "IS_PENDAFTARAN";

    //constructor pendaftaran
    public SessionPendaftaran(Context context) {
        // All instances share this one file.
        preferences_pendaftaran = context.getSharedPreferences(PREF_NAME_PENDAFTARAN, Context.MODE_PRIVATE);
    }

    //get daftar user
    public String getDAFTAR_USER() {
        return preferences_pendaftaran.getString(DAFTAR_USER, null);
    }

    //set daftar user
    public void setDAFTAR_USER(String status) {
        editor_pendaftaran = preferences_pendaftaran.edit();
        // The value passed as status is stored under the DAFTAR_USER key, so getDAFTAR_USER()
        // returns it.
        editor_pendaftaran.putString(DAFTAR_USER, status).apply();
    }

    //get daftar nama
    public String getDAFTAR_NAMA() {
        return preferences_pendaftaran.getString(DAFTAR_NAMA, null);
    }

    //set daftar nama
    public void setDAFTAR_NAMA(String nama) {
        editor_pendaftaran = preferences_pendaftaran.edit();
        editor_pendaftaran.putString(DAFTAR_NAMA, nama).apply();
    }

    //get daftar telp
    public String getDAFTAR_TELP() {
        return preferences_pendaftaran.getString(DAFTAR_TELP, null);
    }

    //set daftar telp
    public void setDAFTAR_TELP(String telp) {
        editor_pendaftaran = preferences_pendaftaran.edit();
        // The value is stored verbatim; no format check is made here.
        editor_pendaftaran.putString(DAFTAR_TELP, telp).apply();
    }

    //get daftar email
    public String getDAFTAR_EMAIL() {
        return preferences_pendaftaran.getString(DAFTAR_EMAIL, null);
    }

    //set daftar email
    public void setDAFTAR_EMAIL(String email) {
        editor_pendaftaran = preferences_pendaftaran.edit();
        editor_pendaftaran.putString(DAFTAR_EMAIL, email).apply();
    }

    //clear pendaftaran
    public void clearPendaftaran() {
        editor_pendaftaran = preferences_pendaftaran.edit();
        // After this, all four getters return null until their setters run again.
        editor_pendaftaran.clear().apply();
    }

}
