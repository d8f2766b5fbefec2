/*
 * Carries grading data parsed by Gson: the grade and grader as strings, the grading time as an
 * Integer, and lists of Feedbackfile and FeedbackComment items. The getters return the stored
 * lists themselves, so edits made through them change this object.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feedback {
    /**
     * grade is a String, so a numeric JSON grade arrives as text; for example, 85 reads back as
     * "85" and must be parsed before any arithmetic.
     */
    @SerializedName("grade")
    @Expose
    private String grade;
    @SerializedName("gradedon")
    @Expose
    private Integer gradedon;
    @SerializedName("gradedby")
    @Expose
    private String gradedby;
    @SerializedName("feedbackfiles")
    @Expose
    private List<Feedbackfile> feedbackfiles = null;
    /**
     * The JSON key "comments" differs from the field name. The annotation, not the field name,
     * fixes the key, so renaming the field keeps the mapping.
     */
    @SerializedName("comments")
    @Expose
    private List<FeedbackComment> feedbackComments;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Integer getGradedon() {
        return gradedon;
    }

    public void setGradedon(Integer gradedon) {
        this.gradedon = gradedon;
    }

    public String getGradedby() {
        return gradedby;
    }

    public void setGradedby(String gradedby) {
        this.gradedby = gradedby;
    }

    public List<Feedbackfile> getFeedbackfiles() {
        return feedbackfiles;
    }

    public void setFeedbackfiles(List<Feedbackfile> feedbackfiles) {
        this.feedbackfiles = feedbackfiles;
    }

    public List<FeedbackComment> getFeedbackComments() {
        return feedbackComments;
    }

    public void setFeedbackComments(List<FeedbackComment> feedbackComments) {
        this.feedbackComments = feedbackComments;
    }
}
