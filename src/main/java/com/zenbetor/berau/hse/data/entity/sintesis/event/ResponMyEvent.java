/*
 * Gson target for a page of registrations: an error flag, a message, and a single DataMyEvent
 * object under data instead of a list.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of one page of the user's registrations.
 */
@Getter
@Setter
public class ResponMyEvent {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private DataMyEvent data;
}
