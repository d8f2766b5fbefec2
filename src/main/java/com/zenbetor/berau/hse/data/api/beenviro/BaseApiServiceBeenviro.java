/*
 * Declares the one environment call, which fetches active locations filtered to type 100 as a
 * BeEnviroDataForm.
 */
package com.zenbetor.berau.hse.data.api.beenviro;

import com.zenbetor.berau.hse.data.entity.beenviro.BeEnviroDataForm;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BaseApiServiceBeenviro {

    @GET("location?filter[type.id]=100&filter[isActive]=true")
    Call<BeEnviroDataForm> siteLocation();

}
