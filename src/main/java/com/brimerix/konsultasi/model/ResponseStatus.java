/*
 * Gson fills both private fields by reflection, since there are no setters; absent keys leave
 * isSuccess false and msg null.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class ResponseStatus {
    @SerializedName("isSuccess")
    private boolean isSuccess;

    @SerializedName("msg")
    private String msg;

    public String getMsg(){
        return msg;
    }

    public boolean isIsSuccess(){
        return isSuccess;
    }
}
