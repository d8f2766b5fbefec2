/*
 * Bundles three values for submitting a report task: a user id, an output string and a free-text
 * note, all null until their setters run and never checked here.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.tasklist;

public class EnviroReportSubmitTask {
    private Integer userId;
    private String output;
    private String note;

    public void setNote(String note) {
        this.note = note;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getOutput() {
        return output;
    }

    public String getNote() {
        return note;
    }
}
