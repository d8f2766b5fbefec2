package com.zenbetor.berau.hse.data.entity.sintesis.coursepage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A file of a page; mimetype tells an image from a video.
 */
@Getter
@Setter
public class Contentfile {

    @SerializedName("filename")
    @Expose
    private String filename;
    @SerializedName("fileurl")
    @Expose
    private String fileurl;
    @SerializedName("mimetype")
    @Expose
    private String mimetype;
}
