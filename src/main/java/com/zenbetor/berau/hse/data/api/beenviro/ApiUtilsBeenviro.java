/*
 * Builds Retrofit proxies from RetrofitClientBeenviro: the environment API under the beats2 path,
 * and RestService against the bare host.
 */
package com.zenbetor.berau.hse.data.api.beenviro;

import com.zenbetor.berau.hse.data.api.RestService;

public class ApiUtilsBeenviro {

    /**
     * The trailing slash keeps relative endpoint paths under this prefix instead of replacing its
     * last segment.
     */
    private static final String BASE_URL_API = "https://hseautomation.example/beats2/api/";

    public static BaseApiServiceBeenviro getAPIService(){
        return RetrofitClientBeenviro.getClient(BASE_URL_API).create(BaseApiServiceBeenviro.class);
    }

    public static RestService getRestService(){
        return RetrofitClientBeenviro.getClient("https://hseautomation.example").create(RestService.class);
    }
}
