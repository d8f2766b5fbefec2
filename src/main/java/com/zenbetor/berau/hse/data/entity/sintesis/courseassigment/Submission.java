/*
 * Represents one submission record that Gson fills from a JSON object: an id, status text, a
 * comment count, timestamps, two flags, Submissionfile and AssignmentComment lists, and a text
 * body under "text_daring". Nothing here computes or validates a value. Each value stays exactly
 * as parsed until a setter replaces it.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Submission {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * totalcomments is stored separately from the comments list, and nothing here keeps the two in
     * step, so this count and the list size can differ.
     */
    @SerializedName("totalcomments")
    @Expose
    private Integer totalcomments;
    /**
     * timeremaining is a String, so it holds whatever text the JSON sends and cannot be compared
     * numerically without parsing first.
     */
    @SerializedName("timeremaining")
    @Expose
    private String timeremaining;
    @SerializedName("lastmodified")
    @Expose
    private Integer lastmodified;
    /**
     * A list field is null when its key is missing, and an empty JSON array gives an empty list,
     * so callers should test for both before iterating.
     */
    @SerializedName("submissionfiles")
    @Expose
    private List<Submissionfile> submissionfiles = null;
    /**
     * graded and locked are boxed Booleans. Unboxing either of them when its key was absent throws
     * a NullPointerException.
     */
    @SerializedName("graded")
    @Expose
    private Boolean graded;
    @SerializedName("comments")
    @Expose
    private List<AssignmentComment> assignmentComments;
    @SerializedName("text_daring")
    @Expose
    private String textDaring;
    @SerializedName("locked")
    @Expose
    private Boolean locked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getTotalcomments() {
        return totalcomments;
    }

    public void setTotalcomments(Integer totalcomments) {
        this.totalcomments = totalcomments;
    }

    public String getTimeremaining() {
        return timeremaining;
    }

    public void setTimeremaining(String timeremaining) {
        this.timeremaining = timeremaining;
    }

    public Integer getLastmodified() {
        return lastmodified;
    }

    public void setLastmodified(Integer lastmodified) {
        this.lastmodified = lastmodified;
    }

    public List<Submissionfile> getSubmissionfiles() {
        return submissionfiles;
    }

    public void setSubmissionfiles(List<Submissionfile> submissionfiles) {
        this.submissionfiles = submissionfiles;
    }

    public Boolean getGraded() {
        return graded;
    }

    public void setGraded(Boolean graded) {
        this.graded = graded;
    }

    public List<AssignmentComment> getAssignmentComments() {
        return assignmentComments;
    }

    public void setAssignmentComments(List<AssignmentComment> assignmentComments) {
        this.assignmentComments = assignmentComments;
    }

    public String getTextDaring() {
        return textDaring;
    }

    public void setTextDaring(String textDaring) {
        this.textDaring = textDaring;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }
}
