/*
 * Sends requests to the content server through one static OkHttpClient, so every call shares its
 * connection pool and its 15 s connect and 30 s read timeouts. The blocking get(url) must be
 * called off the main thread, since Android forbids network access there. The other methods
 * enqueue the call and pass the response or failure to the caller's Callback.
 */
package com.ralbenex.batterymanager.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One shared OkHttp client for the content server. Callback forms run on OkHttp's threads;
 * get(url) blocks and answers the body text, or "" when the request fails.
 */
public class MyOkhttp {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static String get(String url) {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response; a non-2xx status, a missing body or an
        // IOException all give "", so callers cannot tell a failure from an empty body.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) return "";
            return body.string();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void get(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }

    public static void post(String url, Callback callback) {
        // The empty form body makes this a POST with no fields.
        Request request = new Request.Builder().url(url).post(new FormBody.Builder().build()).build();
        client.newCall(request).enqueue(callback);
    }

    public static void getPetInfo(String url, String name, Callback callback) {
        // The breed name goes out as the form field "name" of a POST.
        FormBody body = new FormBody.Builder().add("name", name).build();
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(callback);
    }
}
