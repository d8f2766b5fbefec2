package com.zenbetor.berau.hse.data.entity.sintesis.flashnews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of marking flash news as not to be shown again.
 */
@Getter
@Setter
public class ResponSetFlashNews {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DataSetFlashNews> data;
}
