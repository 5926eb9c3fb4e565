/*
 * Holds the result of a Gson parse and exposes it only through getters. isSuccess defaults to
 * false and msg to null when their keys are missing.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class ResponseLogout {
    @SerializedName("isSuccess")
    private boolean isSuccess;

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }
}
