/*
 * Assembles a Retrofit GamificationService. create builds an OkHttp client that stamps headers and
 * passes requests through a logging interceptor. It also builds a Gson that picks GameMetric
 * subclasses from a type field, and hands both to Retrofit with an RxJava2 call adapter. No state
 * is kept, so every create call builds a new client, Gson and service.
 */
package com.zenbetor.berau.hse.data.api.v2;

import com.zenbetor.berau.hse.data.entity.v2.gamification.GameCompositeMetric;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameMetric;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GamePointMetric;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameSetMetric;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameStateMetric;
import com.zenbetor.berau.hse.util.RuntimeTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GamificationServiceFactory {

    /**
     * The authorization value is sent as the x-api-key header on every request made through the
     * returned service.
     */
    public static GamificationService create(String authorization){
        return makeGamificationService(
                makeClientService(makeLoggingInterceptor(),
                        authorization),
                makeGson()
        );
    }

    private static GamificationService makeGamificationService(OkHttpClient client,Gson gson){
        // The service paths start with a slash, so Retrofit resolves them against the host root
        // and drops any path segment in this base URL.
        return new Retrofit.Builder()
                .baseUrl("http://api.example")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GamificationService.class);
    }

    private static OkHttpClient makeClientService(HttpLoggingInterceptor logger,String token){
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request.Builder requestBuilder = original.newBuilder();
                    // addHeader appends rather than replaces, so a request that already carries
                    // one of these headers would send it twice.
                    requestBuilder.addHeader("Content-Type", "application/json")
                            .addHeader("x-api-key",token);
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .addInterceptor(logger)
                .build();
    }

    private static HttpLoggingInterceptor makeLoggingInterceptor(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At NONE nothing is logged. Raising the level to BASIC, HEADERS or BODY makes the traffic
        // visible.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    private static Gson makeGson(){
        return new GsonBuilder()
                .registerTypeAdapterFactory(gameMetricRuntimeTypeAdapterFactory())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    /**
     * The JSON object's type value selects the concrete class, for example "SET" deserializes into
     * GameSetMetric. A new metric kind needs its own registerSubtype line here.
     */
    private static RuntimeTypeAdapterFactory<GameMetric> gameMetricRuntimeTypeAdapterFactory(){
        return RuntimeTypeAdapterFactory
                .of(GameMetric.class,"type")
                .registerSubtype(GamePointMetric.class,"POINT")
                .registerSubtype(GameCompositeMetric.class,"COMPOSITE")
                .registerSubtype(GameSetMetric.class,"SET")
                .registerSubtype(GameStateMetric.class,"STATE");
    }
}
