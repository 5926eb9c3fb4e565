package com.brimerix.konsultasi.network;

import com.brimerix.konsultasi.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConfigRetrofit {

    /**
     * The base URL is BuildConfig.SERVER_MOBILE_URL, unless the system property
     * "konsultasi.server" names another server (the backend stand-in on this machine).
     */
    public static ApiService getInstance() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("konsultasi.server", BuildConfig.SERVER_MOBILE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
