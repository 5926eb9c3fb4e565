/*
 * Stores six string values for a single record in the app-private SharedPreferences file
 * "KONSULTASI_DETAIL_USER", one fixed key per value. The file is separate from the one
 * SessionKonsultasi uses, so clearing either leaves the other intact. Each setter takes a new
 * editor, writes its single key and applies it; apply() changes the in-memory map immediately and
 * persists in the background, so reads through any instance see the write at once. Getters return
 * null for keys never written or removed by clearKonsultasiDetail(), which empties the whole file.
 */
package com.brimerix.konsultasi.help;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionKonsultasiDetail {
    //sharedpref
    SharedPreferences preferences_konsultasi_detail;

    //editor
    SharedPreferences.Editor editor_konsultasi_detail;

    //nama preference daftar
    String KONSULTASI_DETAIL_NOMOR = "NOMOR_KONSULTASI_DETAIL";
    String KONSULTASI_DETAIL_KATEGORI = "KATEGORI_KONSULTASI_DETAIL";
    String KONSULTASI_DETAIL_JUDUL = "JUDUL_KONSULTASI_DETAIL";
    String KONSULTASI_DETAIL_ISI = "ISI_KONSULTASI_DETAIL";
    String KONSULTASI_DETAIL_KET = "KET_KONSULTASI_DETAIL";
    /**
     * Key strings must stay distinct within this file; two fields holding the same string would
     * read and overwrite the same entry.
     */
    String KONSULTASI_DETAIL_NOMOR_DETAIL = "NOMOR_DETAIL_KONSULTASI_DETAIL";

    String PREF_NAME_KONSULTASI_DETAIL = "KONSULTASI_DETAIL_USER";
    String IS_KONSULTASI_DETAIL = "IS_KONSULTASI_DETAIL";

    //constructor konsultasi detail
    public SessionKonsultasiDetail(Context context) {
        // All instances use the same "KONSULTASI_DETAIL_USER" file.
        preferences_konsultasi_detail = context.getSharedPreferences(PREF_NAME_KONSULTASI_DETAIL, Context.MODE_PRIVATE);
    }

    //get konsultasi detail ket
    public String getKONSULTASI_DETAIL_KET() {
        return preferences_konsultasi_detail.getString(KONSULTASI_DETAIL_KET, null);
    }

    //set konsultasi detail ket
    public void setKONSULTASI_DETAIL_KET(String ket) {
        // editor_konsultasi_detail is reassigned on every setter call, so it only ever holds the
        // editor of the most recent write.
        editor_konsultasi_detail = preferences_konsultasi_detail.edit();
        editor_konsultasi_detail.putString(KONSULTASI_DETAIL_KET, ket).apply();
    }

    //get konsultasi detail nomor detail
    public String getKONSULTASI_DETAIL_NOMOR_DETAIL() {
        return preferences_konsultasi_detail.getString(KONSULTASI_DETAIL_NOMOR_DETAIL, null);
    }

    //set konsultasi detail nomor detail
    public void setKONSULTASI_DETAIL_NOMOR_DETAIL(String nomor_detail) {
        editor_konsultasi_detail = preferences_konsultasi_detail.edit();
        // A null nomor_detail removes the key instead of storing a value.
        editor_konsultasi_detail.putString(KONSULTASI_DETAIL_NOMOR_DETAIL, nomor_detail).apply();
    }

    //get konsultasi detail nomor
    public String getKONSULTASI_DETAIL_NOMOR() {
        return preferences_konsultasi_detail.getString(KONSULTASI_DETAIL_NOMOR, null);
    }

    //set konsultasi detail nomor
    public void setKONSULTASI_DETAIL_NOMOR(String nomor) {
        editor_konsultasi_detail = preferences_konsultasi_detail.edit();
        editor_konsultasi_detail.putString(KONSULTASI_DETAIL_NOMOR, nomor).apply();
    }

    //get konsultasi detail kategori
    public String getKONSULTASI_DETAIL_KATEGORI() {
        // Values come back exactly as stored; nothing here trims or validates them.
        return preferences_konsultasi_detail.getString(KONSULTASI_DETAIL_KATEGORI, null);
    }

    //set konsultasi detail kategori
    public void setKONSULTASI_DETAIL_KATEGORI(String kategori) {
        editor_konsultasi_detail = preferences_konsultasi_detail.edit();
        editor_konsultasi_detail.putString(KONSULTASI_DETAIL_KATEGORI, kategori).apply();
    }

    //get konsultasi detail judul
    public String getKONSULTASI_DETAIL_JUDUL() {
        return preferences_konsultasi_detail.getString(KONSULTASI_DETAIL_JUDUL, null);
    }

    //set konsultasi detail judul
    public void setKONSULTASI_DETAIL_JUDUL(String judul) {
        editor_konsultasi_detail = preferences_konsultasi_detail.edit();
        // Each setter applies separately, so writing several fields takes several apply() calls,
        // and a read made between them can see a mix of old and new values.
        editor_konsultasi_detail.putString(KONSULTASI_DETAIL_JUDUL, judul).apply();
    }

    //get konsultasi detail isi
    public String getKONSULTASI_DETAIL_ISI() {
        return preferences_konsultasi_detail.getString(KONSULTASI_DETAIL_ISI, null);
    }

    //set konsultasi detail isi
    public void setKONSULTASI_DETAIL_ISI(String isi) {
        editor_konsultasi_detail = preferences_konsultasi_detail.edit();
        editor_konsultasi_detail.putString(KONSULTASI_DETAIL_ISI, isi).apply();
    }

    //clear konsultasi detail
    public void clearKonsultasiDetail() {
        editor_konsultasi_detail = preferences_konsultasi_detail.edit();
        // Removes every key in "KONSULTASI_DETAIL_USER" and touches no other preference file.
        editor_konsultasi_detail.clear().apply();
    }
}
