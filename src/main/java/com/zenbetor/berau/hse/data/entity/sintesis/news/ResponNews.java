package com.zenbetor.berau.hse.data.entity.sintesis.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the news lists and of one news entry.
 */
@Getter
@Setter
public class ResponNews {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private DataNews data;
}
