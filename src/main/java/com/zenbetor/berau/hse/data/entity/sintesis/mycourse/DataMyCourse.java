package com.zenbetor.berau.hse.data.entity.sintesis.mycourse;

import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.Overviewfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A course of the user with the progress in percent; visible is 1 for a shown course.
 */
@Getter
@Setter
public class DataMyCourse {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("displayname")
    @Expose
    private String displayname;
    @SerializedName("visible")
    @Expose
    private Integer visible;
    @SerializedName("progress")
    @Expose
    private Double progress;
    @SerializedName("overviewfiles")
    @Expose
    private List<Overviewfile> overviewfiles;
}
