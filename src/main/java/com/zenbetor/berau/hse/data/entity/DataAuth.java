package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Login and password-change body: the user name, the password, the push token of the device and
 * the app version. The password change answers with the same shape and a status.
 */
@Getter
@Setter
public class DataAuth {

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("appVersion")
    private String appVersion;

    /**
     * Set in the answer to a password change; "1" means success.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public DataAuth() {
    }
}
