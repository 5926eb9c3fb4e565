package com.brimerix.konsultasi.help;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "BANNER_USER" preference file and holds four banner strings plus one boolean flag.
 * Each setter commits on its own, so the four slots are not saved together as one unit.
 */
public class SessionBanner {
    //sharedpref
    SharedPreferences preferences_banner;

    //editor
    SharedPreferences.Editor editor_banner;

    //nama preference daftar
    String BANNER_SATU = "SATU_BANNER";
    /**
     * The key strings are the names stored on the device. Renaming one makes values already saved
     * under the old name unreadable.
     */
    String BANNER_DUA = "DUA_BANNER";
    String BANNER_TIGA = "TIGA_BANNER";
    String BANNER_EMPAT = "EMPAT_BANNER";

    String PREF_NAME_BANNER = "BANNER_USER";
    String IS_BANNER = "IS_BANNER";

    //constructor banner
    public SessionBanner(Context context) {
        // MODE_PRIVATE means only this app can read the file. Instances built with any Context
        // share the same "BANNER_USER" file.
        preferences_banner = context.getSharedPreferences(PREF_NAME_BANNER, Context.MODE_PRIVATE);
    }

    //get banner satu
    public String getBANNER_SATU() {
        // Returns null when the slot was never set or was cleared, so callers must handle null.
        return preferences_banner.getString(BANNER_SATU, null);
    }

    //set banner satu
    public void setBANNER_SATU(String satu) {
        editor_banner = preferences_banner.edit();
        // apply() updates the in-memory copy at once, so a following get sees the new value. The
        // disk write happens later, in the background.
        editor_banner.putString(BANNER_SATU, satu).apply();
    }

    //get banner dua
    public String getBANNER_DUA() {
        return preferences_banner.getString(BANNER_DUA, null);
    }

    //set banner dua
    public void setBANNER_DUA(String dua) {
        editor_banner = preferences_banner.edit();
        editor_banner.putString(BANNER_DUA, dua).apply();
    }

    //get banner tiga
    public String getBANNER_TIGA() {
        return preferences_banner.getString(BANNER_TIGA, null);
    }

    //set banner tiga
    public void setBANNER_TIGA(String tiga) {
        editor_banner = preferences_banner.edit();
        editor_banner.putString(BANNER_TIGA, tiga).apply();
    }

    //get banner empat
    public String getBANNER_EMPAT() {
        return preferences_banner.getString(BANNER_EMPAT, null);
    }

    //set banner empat
    public void setBANNER_EMPAT(String empat) {
        editor_banner = preferences_banner.edit();
        editor_banner.putString(BANNER_EMPAT, empat).apply();
    }

    //get state banner
    public boolean isBanner() {
        // Reads false when the flag was never set or after clearBanner().
        return preferences_banner.getBoolean(IS_BANNER, false);
    }

    //set state banner
    public void setBanner(boolean banner) {
        editor_banner = preferences_banner.edit();
        editor_banner.putBoolean(IS_BANNER, banner).apply();
    }

    //clear banner
    public void clearBanner() {
        editor_banner = preferences_banner.edit();
        // Removes every key in this file, including the four slots and the IS_BANNER flag.
        editor_banner.clear().apply();
    }
}
