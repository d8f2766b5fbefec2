/*
 * Builds Retrofit proxies from RetrofitClient: the location-tracking BaseApiService under the geo
 * path, and RestService against the bare host.
 */
package com.zenbetor.berau.hse.data.api.locationapiservice;

import com.zenbetor.berau.hse.data.api.RestService;

public class ApiUtils {

    /**
     * The trailing slash keeps relative endpoints beneath the geo prefix.
     */
    private static final String BASE_URL_API = "https://hseautomation.example/geo/";

    public static BaseApiService getAPIService(){
        return RetrofitClient.getClient(BASE_URL_API).create(BaseApiService.class);
    }

    public static RestService getRestService(){
        return RetrofitClient.getClient("https://hseautomation.example").create(RestService.class);
    }
}
