/*
 * Holds a quiz summary parsed by Gson: title and intro text, a list of SummaryPreviousAttempt
 * entries, a highest grade, a grade and a mark as Doubles, a password-required flag, and time
 * limit and grademethod strings. No field is derived from another. highestGrade is taken as sent,
 * not computed from the attempt list.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataSummaryQuiz {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("intro")
    @Expose
    private String intro;
    @SerializedName("summary_previous_attempt")
    @Expose
    private List<SummaryPreviousAttempt> summaryPreviousAttempt = null;
    @SerializedName("highest_grade")
    @Expose
    private Double highestGrade;
    /**
     * passwordRequired is a boxed Boolean, so a missing key gives null, and unboxing it directly
     * throws a NullPointerException.
     */
    @SerializedName("password_required")
    @Expose
    private Boolean passwordRequired;
    /**
     * timeLimit is a String, so any duration arithmetic must parse it first.
     */
    @SerializedName("time_limit")
    @Expose
    private String timeLimit;
    @SerializedName("grademethod")
    @Expose
    private String grademethod;
    /**
     * Double fields also accept integral JSON numbers, so a grade sent as 10 reads back as 10.0,
     * while a non-numeric value makes Gson fail the parse.
     */
    @SerializedName("grade")
    @Expose
    private Double grade;
    @SerializedName("mark")
    @Expose
    private Double mark;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<SummaryPreviousAttempt> getSummaryPreviousAttempt() {
        return summaryPreviousAttempt;
    }

    public void setSummaryPreviousAttempt(List<SummaryPreviousAttempt> summaryPreviousAttempt) {
        this.summaryPreviousAttempt = summaryPreviousAttempt;
    }

    public Double getHighestGrade() {
        return highestGrade;
    }

    public void setHighestGrade(Double highestGrade) {
        this.highestGrade = highestGrade;
    }

    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    public void setPasswordRequired(Boolean passwordRequired) {
        this.passwordRequired = passwordRequired;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getGrademethod() {
        return grademethod;
    }

    public void setGrademethod(String grademethod) {
        this.grademethod = grademethod;
    }

    public Double getGrade() {
        return grade;
    }

    public void setGrade(Double grade) {
        this.grade = grade;
    }

    public Double getMark() {
        return mark;
    }

    public void setMark(Double mark) {
        this.mark = mark;
    }

}
