/*
 * Gson-mapped answer wrapper with an error flag, a message and the result payload, read through
 * Lombok-generated accessors.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.allcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of setting an activity complete or not complete.
 */
@Getter
@Setter
public class ResponActivityComplete {

    /**
     * Boxed, so null when the key is missing.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Nested object mapped from the JSON key data.
     */
    @SerializedName("data")
    @Expose
    private DataActivityComplete data;
}
