package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A splash image; imageId is the id of the file on the file server.
 */
@Getter
@Setter
public class DataSplashScreen {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("imageId")
    private Integer imageId;

    @Expose
    @SerializedName("isActive")
    private Boolean isActive;

    public DataSplashScreen() {
    }
}
