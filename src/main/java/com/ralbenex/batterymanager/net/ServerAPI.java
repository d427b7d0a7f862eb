/*
 * Builds the Retrofit API on the first getAPI call and caches it in a static field; the method is
 * synchronized, so simultaneous first calls still create only one client and one service. The
 * client uses 30 s connect, read and write timeouts.
 */
package com.ralbenex.batterymanager.net;

import com.google.gson.Gson;
import com.ralbenex.batterymanager.net.factory.DsGsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The Retrofit service of the phone account / membership server. Answers go through
 * DsGsonConverterFactory (decrypted, success code checked); calls are RxJava 2 Observables.
 */
public class ServerAPI {
    /**
     * Retrofit rejects a base URL that does not end in "/".
     */
    public static final String baseUrl = "https://api.example/";

    private static API api;

    public static synchronized API getAPI() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(DsGsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(API.class);
        }
        return api;
    }
}
