package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * An uploaded file record: its id, stored file name and the name it was uploaded under.
 */
@Getter
@Setter
public class DataContent {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("filename")
    private String filename;

    @Expose
    @SerializedName("originalFilename")
    private String originalFilename;

    public DataContent() {
    }
}
