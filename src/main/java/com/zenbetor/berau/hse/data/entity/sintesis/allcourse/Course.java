package com.zenbetor.berau.hse.data.entity.sintesis.allcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One course of a course list. enrolled is 1 when the user is enrolled and 0 when not; visible is 1
 * for a shown course.
 */
@Getter
@Setter
public class Course {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("displayname")
    @Expose
    private String displayname;
    @SerializedName("categoryid")
    @Expose
    private Integer categoryid;
    @SerializedName("visible")
    @Expose
    private Integer visible;
    @SerializedName("enrolled")
    @Expose
    private Integer enrolled;
    @SerializedName("enrollmentmethods")
    @Expose
    private List<String> enrollmentmethods;
    @SerializedName("overviewfiles")
    @Expose
    private List<Overviewfile> overviewfiles;
    @SerializedName("filters")
    @Expose
    private List<Filter> filters;
}
