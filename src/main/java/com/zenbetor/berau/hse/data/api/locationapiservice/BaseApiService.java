/*
 * Declares the location-tracking upload: a LocationHistory is posted as the request body, and the
 * server reply arrives as one LocationHistoryResponse through an Observable.
 */
package com.zenbetor.berau.hse.data.api.locationapiservice;

import com.zenbetor.berau.hse.data.entity.locationtracking.LocationHistory;
import com.zenbetor.berau.hse.data.entity.locationtracking.LocationHistoryResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BaseApiService {

    @POST("locationHistory/locations")
    Observable<LocationHistoryResponse> locationSend(@Body LocationHistory locationHistory);

}
