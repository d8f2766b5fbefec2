package com.zenbetor.berau.hse.data.entity.sintesis.courseurl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A URL module: name, intro (HTML), the external URL and the intro files.
 */
@Getter
@Setter
public class DataCourseUrl {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("intro")
    @Expose
    private String intro;
    @SerializedName("externalurl")
    @Expose
    private String externalurl;
    @SerializedName("introfiles")
    @Expose
    private List<Introfile> introfiles;
}
