/*
 * Holds one participant's username, first and last name and company, filled by Gson from
 * snake_case JSON keys. Serializable, so instances can go through Java serialization.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A participant shown on an event.
 */
@Getter
@Setter
public class ApprovedUser implements Serializable {

    /**
     * The JSON key user_username maps to the field userUserName, so renaming the field keeps the
     * mapping but changing the key string breaks it.
     */
    @SerializedName("user_username")
    @Expose
    private String userUserName;
    @SerializedName("user_firstname")
    @Expose
    private String userFirstName;
    @SerializedName("user_lastname")
    @Expose
    private String userLastName;
    @SerializedName("company_name")
    @Expose
    private String companyName;
}
