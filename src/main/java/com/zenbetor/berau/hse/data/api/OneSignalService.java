/*
 * Declares one Retrofit endpoint that posts a notification body and emits the parsed result
 * through an RxJava Observable once subscribed.
 */
package com.zenbetor.berau.hse.data.api;

import com.zenbetor.berau.hse.data.entity.DataBodySignal;
import com.zenbetor.berau.hse.data.entity.DataResultSignal;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OneSignalService {
    @POST("/api/v1/notifications")
    Observable<DataResultSignal> createNotification(@Body DataBodySignal dataBodyRegister);

}
