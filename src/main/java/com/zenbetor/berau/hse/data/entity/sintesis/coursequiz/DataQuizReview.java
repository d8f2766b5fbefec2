/*
 * Collects a reviewed quiz attempt parsed by Gson: a quiz name, a numeric grade, a string
 * grade_out_of, a state string, three integer counts, time strings, a mark string and a list of
 * QuestionReview entries. Values come straight from the JSON. The class does not relate the three
 * counts to the question list or to each other, and it computes nothing.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataQuizReview {
    @SerializedName("quiz_name")
    @Expose
    private String quizName;
    /**
     * grade is a Double while gradeOutOf and mark are Strings. Showing one against another
     * therefore mixes a number with raw text; for example, grade 8.0 and gradeOutOf "10.00" must
     * be joined as text or parsed first.
     */
    @SerializedName("grade")
    @Expose
    private Double grade;
    @SerializedName("grade_out_of")
    @Expose
    private String gradeOutOf;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * The three counts are boxed Integers, so a missing key gives null, and adding them without a
     * null check throws a NullPointerException.
     */
    @SerializedName("jumlah_benar")
    @Expose
    private Integer jumlahBenar;
    @SerializedName("jumlah_salah")
    @Expose
    private Integer jumlahSalah;
    @SerializedName("jumlah_dilewati")
    @Expose
    private Integer jumlahDilewati;
    @SerializedName("time_used")
    @Expose
    private String timeUsed;
    @SerializedName("mark")
    @Expose
    private String mark;
    /**
     * startedOn and finishOn arrive as strings, so any ordering or duration work needs parsing
     * first. timeUsed is also kept as sent, not computed from these two.
     */
    @SerializedName("started_on")
    @Expose
    private String startedOn;
    @SerializedName("finish_on")
    @Expose
    private String finishOn;
    /**
     * The field is named questions to match its key, but its accessors are getQuestionReviews and
     * setQuestionReviews. Gson binds through the field, so the accessor names do not affect the
     * JSON.
     */
    @SerializedName("questions")
    @Expose
    private List<QuestionReview> questions = null;

    public String getQuizName() {
        return quizName;
    }

    public void setQuizName(String quizName) {
        this.quizName = quizName;
    }

    public Double getGrade() {
        return grade;
    }

    public void setGrade(Double grade) {
        this.grade = grade;
    }

    public String getGradeOutOf() {
        return gradeOutOf;
    }

    public void setGradeOutOf(String gradeOutOf) {
        this.gradeOutOf = gradeOutOf;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getJumlahBenar() {
        return jumlahBenar;
    }

    public void setJumlahBenar(Integer jumlahBenar) {
        this.jumlahBenar = jumlahBenar;
    }

    public Integer getJumlahSalah() {
        return jumlahSalah;
    }

    public void setJumlahSalah(Integer jumlahSalah) {
        this.jumlahSalah = jumlahSalah;
    }

    public Integer getJumlahDilewati() {
        return jumlahDilewati;
    }

    public void setJumlahDilewati(Integer jumlahDilewati) {
        this.jumlahDilewati = jumlahDilewati;
    }

    public String getTimeUsed() {
        return timeUsed;
    }

    public void setTimeUsed(String timeUsed) {
        this.timeUsed = timeUsed;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getStartedOn() {
        return startedOn;
    }

    public void setStartedOn(String startedOn) {
        this.startedOn = startedOn;
    }

    public String getFinishOn() {
        return finishOn;
    }

    public void setFinishOn(String finishOn) {
        this.finishOn = finishOn;
    }

    public List<QuestionReview> getQuestionReviews() {
        return questions;
    }

    public void setQuestionReviews(List<QuestionReview> questions) {
        this.questions = questions;
    }
}
