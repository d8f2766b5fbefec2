/*
 * Assembles a CoachingService for one API token. A logging interceptor feeds an OkHttpClient that
 * stamps every request with JSON:API headers. A Moshi instance that knows the coaching resource
 * types becomes the Retrofit converter. create is the only entry point and wires the private
 * builders in that order, and each call builds a fresh client, Moshi and Retrofit with nothing
 * shared between calls. Responses are decoded as JSON:API documents and delivered through RxJava 2
 * Observables.
 */
package com.zenbetor.berau.hse.data.api.coaching;

import com.zenbetor.berau.hse.data.entity.DataStatusSid;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.CoachingBegemsDocument;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.CoachingLevel;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataAnswer;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataCoachingPosition;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataCompanyCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataDepartment;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataDepartmentCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataDivision;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataEmployeeCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataEmployeeType;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataLocationCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataLocationType;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataPjaCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataPjaType;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataPosition;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataPositionType;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataQuestionCategory;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataQuestionItem;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataQuestionType;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataResultCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataTopic;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataTopicPosition;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import moe.banana.jsonapi2.JsonApiConverterFactory;
import moe.banana.jsonapi2.ResourceAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class CoachingServiceFactory {
    /**
     * The token must be non-null: OkHttp rejects a null header value when the interceptor runs, so
     * a null token fails on the first request rather than here.
     */
    public static CoachingService create(String token) {
        return makeRestService(makeClientService(makeLoggingInterceptor(), token), makeMoshi());
    }

    private static CoachingService makeRestService(OkHttpClient okHttp, Moshi moshi) {
        // The base is host only, and CoachingService uses absolute paths, so no path prefix is
        // needed or lost.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://hseautomation.example")
                .client(okHttp)
                .addConverterFactory(JsonApiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(CoachingService.class);
    }

    private static OkHttpClient makeClientService(HttpLoggingInterceptor loggingInterceptor, String token) {
        // Connect waits at most 1 minute, while reads and writes may each stay idle up to 5
        // minutes.
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(chain -> {
                    // This interceptor is added before the logging interceptor, so any logged
                    // request already carries these headers.
                    Request.Builder request = chain.request().newBuilder();
                    request.addHeader("Content-Type", "application/vnd.api+json");
                    // The lambda captures the token, which is sent unchanged as x-api-key on every
                    // call through this client.
                    request.addHeader("x-api-key", token);
                    return chain.proceed(request.build());
                })
                .addInterceptor(loggingInterceptor)
                .build();
    }

    private static HttpLoggingInterceptor makeLoggingInterceptor() {
        // Level NONE keeps the interceptor in the chain but logs nothing; raising the level here
        // is the one switch for this client's traffic logs.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    private static Moshi makeMoshi() {
        // Resource types are registered so the JSON:API adapter can map each type name to its
        // class; a type reached through the include list has to be listed here as well.
        ResourceAdapterFactory.Builder b = ResourceAdapterFactory.builder()
                .add(CoachingBegemsDocument.class)
                .add(CoachingLevel.class)
                .add(DataAnswer.class)
                .add(DataCoachingPosition.class)
                .add(DataCompanyCoaching.class)
                .add(DataDepartmentCoaching.class)
                .add(DataDepartment.class)
                .add(DataDivision.class)
                .add(DataEmployeeCoaching.class)
                .add(DataEmployeeType.class)
                .add(DataLocationCoaching.class)
                .add(DataLocationType.class)
                .add(DataPjaCoaching.class)
                .add(DataPjaType.class)
                .add(DataPosition.class)
                .add(DataPositionType.class)
                .add(DataQuestion.class)
                .add(DataQuestionItem.class)
                .add(DataQuestionCategory.class)
                .add(DataQuestionType.class)
                .add(DataResultCoaching.class)
                .add(DataStatusSid.class)
                .add(DataTopic.class)
                .add(DataTopicPosition.class);

        // The resource factory handles JSON:API objects, and Date fields are parsed as RFC 3339
        // text; nullSafe turns a JSON null into a null Date instead of an error.
        return new Moshi.Builder()
                .add(b.build())
                .add(
                        Date.class,
                        new Rfc3339DateJsonAdapter().nullSafe()
                )
                .build();
    }
}
