/*
 * Gson target for today's flash news: an error flag and a list of DataFlashNews under data. Unlike
 * most replies here, it maps no message key.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.flashnews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of today's flash news of the user.
 */
@Getter
@Setter
public class ResponFlashNews {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private List<DataFlashNews> data;
}
