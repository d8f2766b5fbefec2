package com.zenbetor.berau.hse.data.api.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session's JWT and SID to every request: the JWT as "x-api-key" and as
 * "Authorization: Bearer", the SID as "x-user-sid". A null or empty value adds no header, so
 * login, which goes out before there is a session (the session holds "" then), carries none. The
 * context is not needed for this.
 */
public class RestHeaderModifierInterceptor implements Interceptor {

    private final String jwt;
    private final String userSid;

    public RestHeaderModifierInterceptor(String jwt, String userSid, Context context) {
        this.jwt = jwt;
        this.userSid = userSid;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (jwt != null && !jwt.isEmpty()) {
            builder.header("x-api-key", jwt);
            builder.header("Authorization", "Bearer " + jwt);
        }
        if (userSid != null && !userSid.isEmpty()) {
            builder.header("x-user-sid", userSid);
        }
        return chain.proceed(builder.build());
    }
}
