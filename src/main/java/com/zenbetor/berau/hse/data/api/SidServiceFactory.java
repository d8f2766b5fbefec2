/*
 * Builds the Retrofit SidService the same way RestServiceFactory builds its service: a header
 * interceptor holding the caller's token, user id and context, a logging interceptor, and Gson
 * with a fixed date pattern all feed one Retrofit instance. Unlike RestServiceFactory, its client
 * sets no timeouts, so OkHttp's ten-second defaults apply.
 */
package com.zenbetor.berau.hse.data.api;

import android.content.Context;

import com.zenbetor.berau.hse.data.api.interceptor.RestHeaderModifierInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SidServiceFactory {

    /**
     * Each call creates a new client and Retrofit instance, so the returned service keeps the
     * credentials given here, and new credentials need a new call.
     */
    public static SidService create(String token, String user_id, Context context) {

        return makeSidService(makeClientService(makeLoggingInterceptor(), token, user_id, context), makeGson());

    }

    private static SidService makeSidService(OkHttpClient okHttpClient, Gson gson) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://service.example")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(SidService.class);

    }

    private static OkHttpClient makeClientService(HttpLoggingInterceptor loggingInterceptor, String token, String user_id, Context context) {

        // The header interceptor is added first, so it runs before the logging interceptor in the
        // application chain.
        return new OkHttpClient.Builder()
                .addInterceptor(new RestHeaderModifierInterceptor(token, user_id, context))
                .addInterceptor(loggingInterceptor)
                .build();

    }

    private static HttpLoggingInterceptor makeLoggingInterceptor() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // NONE turns logging off while keeping the interceptor in the chain.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        return logging;

    }

    private static Gson makeGson() {

        // Date fields use year-month-day, a space, then 24-hour time with seconds, the same
        // pattern as RestServiceFactory.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

    }


}
