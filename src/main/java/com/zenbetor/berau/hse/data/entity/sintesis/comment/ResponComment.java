package com.zenbetor.berau.hse.data.entity.sintesis.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the comments of a news entry.
 */
@Getter
@Setter
public class ResponComment {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private DataComment data;
}
