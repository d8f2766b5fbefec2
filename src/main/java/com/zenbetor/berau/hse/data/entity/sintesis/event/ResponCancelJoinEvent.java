/*
 * Gson target for the cancel reply: an error flag, a message, and a single DataCancelJoin object
 * under data rather than a list.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of cancelling a registration.
 */
@Getter
@Setter
public class ResponCancelJoinEvent {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private DataCancelJoin data;
}
