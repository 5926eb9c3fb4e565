package com.brimerix.konsultasi.help;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "LOGIN_USER" preference file. It stores the signed-in user's fields and the login
 * flag.
 */
public class SessionManager {
    //sharedpref
    SharedPreferences preferences;

    //editor
    SharedPreferences.Editor editor;

    //nama preference user
    String USER_TELP = "TELP_USER";
    /**
     * These strings are persisted key names. Renaming one makes existing users' stored data
     * unreadable.
     */
    String USER_NAMA = "NAMA_USER";
    String USER_ID = "ID_USER";
    String USER_EMAIL = "EMAIL_USER";
    String USER_INSTANSI = "INSTANSI_USER";
    String USER_STATUS = "STATUS_USER";
    String USER_DEVICE = "DEVICE_USER";

    String PREF_NAME = "LOGIN_USER";
    String IS_LOGIN = "IS_LOGIN";

    //constructor user
    public SessionManager(Context context) {
        // Every instance shares the "LOGIN_USER" file.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    //get user instansi
    public String getUSER_INSTANSI() {
        // Returns null when the field was never stored or after logout(). Every getter here
        // behaves the same way.
        return preferences.getString(USER_INSTANSI, null);
    }

    //set user Instansi
    public void setUSER_INSTANSI(String instansi) {
        editor = preferences.edit();
        // Each field is saved by its own apply() call. During login, a reader can see some fields
        // set and others still null until every setter has run.
        editor.putString(USER_INSTANSI, instansi).apply();
    }

    //get user device
    public String getUSER_DEVICE() {
        return preferences.getString(USER_DEVICE, null);
    }

    //set user Device
    public void setUSER_DEVICE(String device) {
        editor = preferences.edit();
        editor.putString(USER_DEVICE, device).apply();
    }


    //get user telp
    public String getUSER_TELP() {
        return preferences.getString(USER_TELP, null);
    }

    //set user Telp
    public void setUSER_TELP(String telp) {
        editor = preferences.edit();
        editor.putString(USER_TELP, telp).apply();
    }

    //get user nama
    public String getUSER_NAMA() {
        return preferences.getString(USER_NAMA, null);
    }

    //set user nama
    public void setUSER_NAMA(String nama) {
        editor = preferences.edit();
        editor.putString(USER_NAMA, nama).apply();
    }

    //get user id
    public String getUSER_ID() {
        return preferences.getString(USER_ID, null);
    }

    //set user ID
    public void setUSER_ID(String id) {
        editor = preferences.edit();
        editor.putString(USER_ID, id).apply();
    }

    //get user email
    public String getUSER_EMAIL() {
        return preferences.getString(USER_EMAIL, null);
    }

    //set user email
    public void setUSER_EMAIL(String email) {
        editor = preferences.edit();
        editor.putString(USER_EMAIL, email).apply();
    }

    //get user status
    public String getUSER_STATUS() {
        return preferences.getString(USER_STATUS, null);
    }

    //set user status
    public void setUSER_STATUS(String status) {
        editor = preferences.edit();
        editor.putString(USER_STATUS, status).apply();
    }

    //get state login
    public boolean isLogin() {
        // Defaults to false, so a fresh install or a logged-out state both read as not logged in.
        return preferences.getBoolean(IS_LOGIN, false);
    }

    //set state login
    public void setLogin(boolean login) {
        editor = preferences.edit();
        editor.putBoolean(IS_LOGIN, login).apply();
    }

    //user logout
    public void logout() {
        editor = preferences.edit();
        // Wipes every user field and IS_LOGIN together. Nothing in this file survives logout.
        editor.clear().apply();
    }

}
