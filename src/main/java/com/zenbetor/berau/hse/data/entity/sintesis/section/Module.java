package com.zenbetor.berau.hse.data.entity.sintesis.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A course module (activity). modname picks the screen ("assign", "url", "page", "quiz",
 * "resource", ...); instance is the id of the assignment, page, url or quiz; completion is 1 when the
 * user ticks it and 2 when it completes itself. Serializable, as screens pass it as the "module" extra.
 */
@Getter
@Setter
public class Module implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("instance")
    @Expose
    private Integer instance;
    @SerializedName("name")
    @Expose
    private String name;
    /** The module's web page, opened by WebViewActivity. */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("modname")
    @Expose
    private String modname;
    @SerializedName("modplural")
    @Expose
    private String modplural;
    @SerializedName("modicon")
    @Expose
    private String modicon;
    @SerializedName("visible")
    @Expose
    private Integer visible;
    @SerializedName("completion")
    @Expose
    private Integer completion;
    @SerializedName("completiondata")
    @Expose
    private Completiondata completiondata;
    @SerializedName("contents")
    @Expose
    private List<Content> contents;
    @SerializedName("disable")
    @Expose
    private Boolean disable;
    @SerializedName("availabilityinfo")
    @Expose
    private String availabilityInfo;
}
