package com.brimerix.konsultasi.help;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "BERITA_USER" preference file. It holds four news slots, each with a title, a date, a
 * body and an image, plus one boolean flag.
 */
public class SessionBerita {
    //sharedpref
    SharedPreferences preferences_berita;

    //editor
    SharedPreferences.Editor editor_berita;

    //nama preference daftar
    String SATU_BERITA_JUDUL = "JUDUL_BERITA_SATU";
    /**
     * Each slot uses four separate keys, and each setter commits on its own. A reader can
     * therefore see a new title next to an old date or image until all four setters have run. Keep
     * the key names as they are, since renaming one loses values already stored on the device.
     */
    String SATU_BERITA_TGL = "TGL_BERITA_SATU";
    String SATU_BERITA_ISI = "ISI_BERITA_SATU";
    String SATU_BERITA_GAMBAR = "GAMBAR_BERITA_SATU";
    String DUA_BERITA_JUDUL = "JUDUL_BERITA_DUA";
    String DUA_BERITA_TGL = "TGL_BERITA_DUA";
    String DUA_BERITA_ISI = "ISI_BERITA_DUA";
    String DUA_BERITA_GAMBAR = "GAMBAR_BERITA_DUA";
    String TIGA_BERITA_JUDUL = "JUDUL_BERITA_TIGA";
    String TIGA_BERITA_TGL = "TGL_BERITA_TIGA";
    String TIGA_BERITA_ISI = "ISI_BERITA_TIGA";
    String TIGA_BERITA_GAMBAR = "GAMBAR_BERITA_TIGA";
    String EMPAT_BERITA_JUDUL = "JUDUL_BERITA_EMPAT";
    String EMPAT_BERITA_TGL = "TGL_BERITA_EMPAT";
    String EMPAT_BERITA_ISI = "ISI_BERITA_EMPAT";
    String EMPAT_BERITA_GAMBAR = "GAMBAR_BERITA_EMPAT";

    /**
     * This file name must stay the same, or data saved earlier will no longer be found.
     */
    String PREF_NAME_BERITA = "BERITA_USER";
    String IS_BERITA = "IS_BERITA";

    //constructor berita
    public SessionBerita(Context context) {
        // Every instance opens the same shared file, so a write made through one instance is
        // visible through all of them.
        preferences_berita = context.getSharedPreferences(PREF_NAME_BERITA, Context.MODE_PRIVATE);
    }

    //get berita judul satu
    public String getSATU_BERITA_JUDUL() {
        // Every getter returns null for a key that was never set or was cleared. The date is
        // stored as a plain string, so no date parsing or validation happens here.
        return preferences_berita.getString(SATU_BERITA_JUDUL, null);
    }

    //set berita judul satu
    public void setSATU_BERITA_JUDUL(String judul) {
        editor_berita = preferences_berita.edit();
        // Each setter makes a fresh editor through edit(), and the field only holds the most
        // recent one. apply() makes the value readable at once and writes it to disk in the
        // background. Passing null removes the key, so the getter then returns null again.
        editor_berita.putString(SATU_BERITA_JUDUL, judul).apply();
    }

    //get berita tanggal satu
    public String getSATU_BERITA_TGL() {
        return preferences_berita.getString(SATU_BERITA_TGL, null);
    }

    //set berita tanggal satu
    public void setSATU_BERITA_TGL(String tgl) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(SATU_BERITA_TGL, tgl).apply();
    }

    //get berita isi satu
    public String getSATU_BERITA_ISI() {
        return preferences_berita.getString(SATU_BERITA_ISI, null);
    }

    //set berita isi satu
    public void setSATU_BERITA_ISI(String isi) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(SATU_BERITA_ISI, isi).apply();
    }

    //get berita gambar satu
    public String getSATU_BERITA_GAMBAR() {
        return preferences_berita.getString(SATU_BERITA_GAMBAR, null);
    }

    //set berita gambar satu
    public void setSATU_BERITA_GAMBAR(String gambar) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(SATU_BERITA_GAMBAR, gambar).apply();
    }

    //get berita judul dua
    public String getDUA_BERITA_JUDUL() {
        return preferences_berita.getString(DUA_BERITA_JUDUL, null);
    }

    //set berita judul dua
    public void setDUA_BERITA_JUDUL(String judul) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(DUA_BERITA_JUDUL, judul).apply();
    }

    //get berita tanggal dua
    public String getDUA_BERITA_TGL() {
        return preferences_berita.getString(DUA_BERITA_TGL, null);
    }

    //set berita tanggal dua
    public void setDUA_BERITA_TGL(String tgl) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(DUA_BERITA_TGL, tgl).apply();
    }

    //get berita isi dua
    public String getDUA_BERITA_ISI() {
        return preferences_berita.getString(DUA_BERITA_ISI, null);
    }

    //set berita isi dua
    public void setDUA_BERITA_ISI(String isi) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(DUA_BERITA_ISI, isi).apply();
    }

    //get berita gambar dua
    public String getDUA_BERITA_GAMBAR() {
        return preferences_berita.getString(DUA_BERITA_GAMBAR, null);
    }

    //set berita gambar dua
    public void setDUA_BERITA_GAMBAR(String gambar) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(DUA_BERITA_GAMBAR, gambar).apply();
    }

    //get berita judul tiga
    public String getTIGA_BERITA_JUDUL() {
        return preferences_berita.getString(TIGA_BERITA_JUDUL, null);
    }

    //set berita judul tiga
    public void setTIGA_BERITA_JUDUL(String judul) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(TIGA_BERITA_JUDUL, judul).apply();
    }

    //get berita tanggal tiga
    public String getTIGA_BERITA_TGL() {
        return preferences_berita.getString(TIGA_BERITA_TGL, null);
    }

    //set berita tanggal tiga
    public void setTIGA_BERITA_TGL(String tgl) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(TIGA_BERITA_TGL, tgl).apply();
    }

    //get berita isi tiga
    public String getTIGA_BERITA_ISI() {
        return preferences_berita.getString(TIGA_BERITA_ISI, null);
    }

    //set berita isi tiga
    public void setTIGA_BERITA_ISI(String isi) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(TIGA_BERITA_ISI, isi).apply();
    }

    //get berita gambar tiga
    public String getTIGA_BERITA_GAMBAR() {
        return preferences_berita.getString(TIGA_BERITA_GAMBAR, null);
    }

    //set berita gambar tiga
    public void setTIGA_BERITA_GAMBAR(String gambar) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(TIGA_BERITA_GAMBAR, gambar).apply();
    }

    //get berita judul empat
    public String getEMPAT_BERITA_JUDUL() {
        return preferences_berita.getString(EMPAT_BERITA_JUDUL, null);
    }

    //set berita judul empat
    public void setEMPAT_BERITA_JUDUL(String judul) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(EMPAT_BERITA_JUDUL, judul).apply();
    }

    //get berita tanggal empat
    public String getEMPAT_BERITA_TGL() {
        return preferences_berita.getString(EMPAT_BERITA_TGL, null);
    }

    //set berita tanggal empat
    public void setEMPAT_BERITA_TGL(String tgl) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(EMPAT_BERITA_TGL, tgl).apply();
    }

    //get berita isi empat
    public String getEMPAT_BERITA_ISI() {
        return preferences_berita.getString(EMPAT_BERITA_ISI, null);
    }

    //set berita isi empat
    public void setEMPAT_BERITA_ISI(String isi) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(EMPAT_BERITA_ISI, isi).apply();
    }

    //get berita gambar empat
    public String getEMPAT_BERITA_GAMBAR() {
        return preferences_berita.getString(EMPAT_BERITA_GAMBAR, null);
    }

    //set berita gambar empat
    public void setEMPAT_BERITA_GAMBAR(String gambar) {
        editor_berita = preferences_berita.edit();
        editor_berita.putString(EMPAT_BERITA_GAMBAR, gambar).apply();
    }

    //get state berita
    public boolean isBerita() {
        // Reads false when the flag is unset, including after clearBerita().
        return preferences_berita.getBoolean(IS_BERITA, false);
    }

    //set state berita
    public void setBerita(boolean berita) {
        editor_berita = preferences_berita.edit();
        editor_berita.putBoolean(IS_BERITA, berita).apply();
    }

    //clear berita
    public void clearBerita() {
        editor_berita = preferences_berita.edit();
        // Removes all sixteen news keys and the IS_BERITA flag together in one edit.
        editor_berita.clear().apply();
    }
}
