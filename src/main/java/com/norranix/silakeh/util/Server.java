package com.norranix.silakeh.util;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit behind APIClient. The API base address is the system property "api.url",
 * the live API when it is not set. Answers are handed to the main thread, whatever the host.
 */
public class Server {
    /**
     * The property is read on every call, so a base address set before a client is built applies
     * to that client.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "https://portal.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
