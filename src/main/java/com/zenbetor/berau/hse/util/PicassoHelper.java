package com.zenbetor.berau.hse.util;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

/**
 * Picasso for images behind the API: every request carries the session JWT in x-api-key, as the
 * app's API clients send it.
 */
public class PicassoHelper {

    public static Picasso.Builder setBuilderPicasso(Context context, String jwtToken) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .addHeader("x-api-key", jwtToken)
                        .build()))
                .build();
        return new Picasso.Builder(context).downloader(new OkHttp3Downloader(client));
    }
}
