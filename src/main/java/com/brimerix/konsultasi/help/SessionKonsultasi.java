/*
 * Keeps five string values and one boolean flag in the app-private SharedPreferences file
 * "KONSULTASI_USER", each under its own fixed key, so they survive process restarts. Each setter
 * opens a fresh editor, writes one key and calls apply(), which updates the in-memory copy at once
 * and writes to disk in the background, so a getter called right after sees the new value. Getters
 * return null for an unset string and false for the unset flag, and clearKonsultasi() removes
 * every key in the file.
 */
package com.brimerix.konsultasi.help;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionKonsultasi {
    //sharedpref
    SharedPreferences preferences_konsultasi;

    //editor
    SharedPreferences.Editor editor_konsultasi;

    //nama preference daftar
    String KONSULTASI_NOMOR = "NOMOR_KONSULTASI";
    /**
     * Each key string names one entry in the file; changing a key string leaves values saved under
     * the old string unreachable through these getters.
     */
    String KONSULTASI_KATEGORI = "KATEGORI_KONSULTASI";
    String KONSULTASI_JUDUL = "JUDUL_KONSULTASI";
    String KONSULTASI_ISI = "ISI_KONSULTASI";
    String KONSULTASI_KODE = "KODE_KONSULTASI";

    String PREF_NAME_KONSULTASI = "KONSULTASI_USER";
    String IS_KONSULTASI = "IS_KONSULTASI";

    //constructor konsultasi
    public SessionKonsultasi(Context context) {
        // Every instance uses the same "KONSULTASI_USER" file.
        preferences_konsultasi = context.getSharedPreferences(PREF_NAME_KONSULTASI, Context.MODE_PRIVATE);
    }

    //get konsultasi nomor
    public String getKONSULTASI_NOMOR() {
        // Returns null until setKONSULTASI_NOMOR has stored a value, and again after
        // clearKonsultasi().
        return preferences_konsultasi.getString(KONSULTASI_NOMOR, null);
    }

    //set konsultasi kode konsul
    public void setKONSULTASI_KODE(String kode) {
        editor_konsultasi = preferences_konsultasi.edit();
        // Passing null as kode removes the key, so getKONSULTASI_KODE() returns null again.
        editor_konsultasi.putString(KONSULTASI_KODE, kode).apply();
    }

    //get konsultasi kode konsul
    public String getKONSULTASI_KODE() {
        return preferences_konsultasi.getString(KONSULTASI_KODE, null);
    }

    //set konsultasi nomor
    public void setKONSULTASI_NOMOR(String nomor) {
        editor_konsultasi = preferences_konsultasi.edit();
        editor_konsultasi.putString(KONSULTASI_NOMOR, nomor).apply();
    }

    //get konsultasi kategori
    public String getKONSULTASI_KATEGORI() {
        return preferences_konsultasi.getString(KONSULTASI_KATEGORI, null);
    }

    //set konsultasi kategori
    public void setKONSULTASI_KATEGORI(String kategori) {
        editor_konsultasi = preferences_konsultasi.edit();
        editor_konsultasi.putString(KONSULTASI_KATEGORI, kategori).apply();
    }

    //get konsultasi judul
    public String getKONSULTASI_JUDUL() {
        return preferences_konsultasi.getString(KONSULTASI_JUDUL, null);
    }

    //set konsultasi judul
    public void setKONSULTASI_JUDUL(String judul) {
        editor_konsultasi = preferences_konsultasi.edit();
        editor_konsultasi.putString(KONSULTASI_JUDUL, judul).apply();
    }

    //get konsultasi isi
    public String getKONSULTASI_ISI() {
        return preferences_konsultasi.getString(KONSULTASI_ISI, null);
    }

    //set konsultasi isi
    public void setKONSULTASI_ISI(String isi) {
        editor_konsultasi = preferences_konsultasi.edit();
        editor_konsultasi.putString(KONSULTASI_ISI, isi).apply();
    }

    //get state konsultasi
    public boolean isKonsultasi() {
        // Returns false both when the flag was never written and after clearKonsultasi().
        return preferences_konsultasi.getBoolean(IS_KONSULTASI, false);
    }

    //set state konsultasi
    public void setKonsultasi(boolean konsultasi) {
        editor_konsultasi = preferences_konsultasi.edit();
        editor_konsultasi.putBoolean(IS_KONSULTASI, konsultasi).apply();
    }

    //clear konsultasi
    public void clearKonsultasi() {
        editor_konsultasi = preferences_konsultasi.edit();
        // Clears the IS_KONSULTASI flag along with the strings, so isKonsultasi() returns false
        // afterwards.
        editor_konsultasi.clear().apply();
    }
}
