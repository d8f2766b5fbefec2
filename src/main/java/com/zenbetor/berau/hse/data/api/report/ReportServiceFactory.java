/*
 * Assembles a ReportService. An OkHttpClient carrying RestHeaderModifierInterceptor, built from
 * the token, user id and context, plus a silent logging interceptor, is paired in Retrofit with a
 * Gson converter and an RxJava 2 call adapter. Each create call builds a new client and Retrofit
 * instance.
 */
package com.zenbetor.berau.hse.data.api.report;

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

public class ReportServiceFactory {
    public static ReportService create(String token, String userId, Context context) {
        return makeRestService(makeClientService(makeLoggingInterceptor(), token, userId, context), makeGson());
    }

    private static ReportService makeRestService(OkHttpClient okHttp, Gson gson) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://hseautomation.example")
                .client(okHttp)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ReportService.class);
    }

    /**
     * Timeouts match CoachingServiceFactory: 1 minute to connect and 5 minutes each for reads and
     * writes; the header interceptor runs before logging.
     */
    private static OkHttpClient makeClientService(HttpLoggingInterceptor loggingInterceptor, String token, String userId, Context context) {
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(new RestHeaderModifierInterceptor(token, userId, context))
                .addInterceptor(loggingInterceptor)
                .build();
    }

    private static Gson makeGson() {
        // Date fields are serialized with this pattern, where HH is the 24-hour clock.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    private static HttpLoggingInterceptor makeLoggingInterceptor() {
        // NONE keeps logging silent while leaving the interceptor in place.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
    }
}
