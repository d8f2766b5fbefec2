/*
 * Builds a Retrofit-backed RestService whose requests go through an OkHttp client that carries the
 * caller's token, user id and context in a header interceptor. create chains the private builders:
 * the logging interceptor and client are made first, then Gson, and both feed one Retrofit
 * builder. Each call yields a new client, so the returned service keeps the credentials given to
 * that call, and new credentials need a new create call.
 */
package com.zenbetor.berau.hse.data.api;

import android.content.Context;

import com.zenbetor.berau.hse.data.api.interceptor.RestHeaderModifierInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Membuat factory untuk {@link RestService}
 */
public class RestServiceFactory {

    public static RestService create(String token, String user_id, Context context) {
        return makeRestService(makeClientService(makeLoggingInterceptor(), token, user_id, context), makeGson());
    }

    private static RestService makeRestService(OkHttpClient okHttpClient, Gson gson) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://service.example")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();;

        return retrofit.create(RestService.class);
    }

    private static OkHttpClient makeClientService(HttpLoggingInterceptor loggingInterceptor, String token, String user_id, Context context) {
        // Long limits apply here: one minute to connect and five minutes each to write and read,
        // well above the ten-second OkHttp defaults that SidServiceFactory keeps.
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(new RestHeaderModifierInterceptor(token, user_id, context))
                .addInterceptor(loggingInterceptor)
                .build();
    }

    private static HttpLoggingInterceptor makeLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE lets requests pass through the interceptor without logging anything.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        return logging;
    }

    private static Gson makeGson() {

        // Date fields are written and parsed as year-month-day, a space, then 24-hour time with
        // seconds.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }
}
