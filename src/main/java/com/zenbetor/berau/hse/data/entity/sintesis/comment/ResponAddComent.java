package com.zenbetor.berau.hse.data.entity.sintesis.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of adding a comment to a news entry.
 */
@Getter
@Setter
public class ResponAddComent {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
}
