/*
 * Holds a boxed userId and two strings, note and output, behind plain setters and getters. Nothing
 * checks them, so any field may be null when read.
 */
package com.zenbetor.berau.hse.data.entity.berecord;

public class DataBodyBeRecord {
    private Integer userId;
    public void setNote(String note) {
        this.note = note;
    }


    private String note;

    public void setOutput(String output) {
        this.output = output;
    }

    private String output;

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
