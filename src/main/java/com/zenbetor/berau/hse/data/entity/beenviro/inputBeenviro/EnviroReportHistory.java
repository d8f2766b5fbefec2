/*
 * Records one step in a report's history: the report, the date as text, a note, the acting
 * employee, the new status, the action and its output, and a group id.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import com.zenbetor.berau.hse.data.entity.v2.beats.BeatsStatus;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import lombok.Getter;

@Getter
public class EnviroReportHistory {

    /**
     * Points back to the report, and EnviroReport.latestHistory can point here in turn; neither
     * setter updates the other side.
     */
    private EnviroReport enviroReport;
    /**
     * date is text rather than a Date, so ordering entries by it depends on the string format
     * used.
     */
    private String date;
    private String note;
    private Employee user;
    private BeatsStatus newStatus;
    private String action;
    private String output;
    /**
     * groupId is stored as given; nothing here checks it or relates it to other entries.
     */
    private String groupId;

    public void setAction(String action) {
        this.action = action;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEnviroReport(EnviroReport enviroReport) {
        this.enviroReport = enviroReport;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNewStatus(BeatsStatus newStatus) {
        this.newStatus = newStatus;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public void setUser(Employee user) {
        this.user = user;
    }

    public EnviroReport getEnviroReport() {
        return enviroReport;
    }

    public String getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }

    public Employee getUser() {
        return user;
    }

    public BeatsStatus getNewStatus() {
        return newStatus;
    }

    public String getAction() {
        return action;
    }

    public String getOutput() {
        return output;
    }

    public String getGroupId() {
        return groupId;
    }
}
