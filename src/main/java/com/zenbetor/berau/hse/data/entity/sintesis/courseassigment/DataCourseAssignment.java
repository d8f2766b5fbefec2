/*
 * Gson-mapped assignment detail: module id, intro HTML and files, due date, settings, the
 * submission and its feedback, with Lombok accessors.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One assignment with the user's submission and its feedback. duedate is in epoch seconds.
 */
@Getter
@Setter
public class DataCourseAssignment {

    @SerializedName("cmid")
    @Expose
    private Integer cmid;
    @SerializedName("intro")
    @Expose
    private String intro;
    @SerializedName("introfiles")
    @Expose
    private List<Introfile> introfiles;
    @SerializedName("duedate")
    @Expose
    private Integer duedate;
    /**
     * Settings list read as Configs entries, such as file submission options.
     */
    @SerializedName("configs")
    @Expose
    private List<Configs> configs;
    /**
     * Null when the JSON has no submission object.
     */
    @SerializedName("submission")
    @Expose
    private Submission submission;
    @SerializedName("feedback")
    @Expose
    private Feedback feedback;
}
