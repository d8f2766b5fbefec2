/*
 * Gson-mapped page module holding its name, intro and content HTML plus the attached content
 * files.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursepage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A page module: name, intro and content (HTML) and its files.
 */
@Getter
@Setter
public class DataCoursePage {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("intro")
    @Expose
    private String intro;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Each Contentfile carries name, URL and mimetype; null when the key is missing.
     */
    @SerializedName("contentfiles")
    @Expose
    private List<Contentfile> contentfiles;
}
