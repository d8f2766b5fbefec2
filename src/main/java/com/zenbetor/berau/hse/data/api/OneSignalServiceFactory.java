/*
 * Builds a typed client for the push service's REST API: a default Gson backs Retrofit's JSON
 * converter, and the RxJava2 adapter lets OneSignalService methods return reactive types.
 */
package com.zenbetor.berau.hse.data.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Membuat factory untuk {@link OneSignalService}, the push service's REST API.
 */
public class OneSignalServiceFactory {

    public static OneSignalService create() {
        Gson gson = new GsonBuilder().create();
        // Each call builds a new Retrofit. The relative paths on OneSignalService resolve under
        // the fixed base URL, which ends in a slash as Retrofit requires.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://onesignal.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(OneSignalService.class);
    }
}
