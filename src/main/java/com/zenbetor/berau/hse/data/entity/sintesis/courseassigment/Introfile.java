package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A file attached to the assignment description. filetime is in epoch seconds.
 */
@Getter
@Setter
public class Introfile {

    @SerializedName("filename")
    @Expose
    private String filename;
    @SerializedName("filetime")
    @Expose
    private Long filetime;
    @SerializedName("fileurl")
    @Expose
    private String fileurl;
}
