/*
 * Extends EnviroReport with the fields of one workflow task: task id, key and name, assignee,
 * owner, candidate users and groups, and a due date. Because it is a subclass, an instance can be
 * passed wherever an EnviroReport is expected. The report fields themselves come from the parent
 * class.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.tasklist;

import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;

import java.util.Date;
import java.util.List;

public class EnviroReportTaskResult extends EnviroReport {
    private String taskId;
    private String taskKey;
    private String taskName;
    private String assignee;
    /**
     * Both candidate lists are stored and returned by reference without copying, so a caller
     * mutating a returned list alters this object; either may be null as well as empty.
     */
    private List<String> candidateUsers;
    private List<String> candidateGroups;
    private String owner;
    /**
     * Null when no due date has been set.
     */
    private Date dueDate;

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setCandidateGroups(List<String> candidateGroups) {
        this.candidateGroups = candidateGroups;
    }

    public void setCandidateUsers(List<String> candidateUsers) {
        this.candidateUsers = candidateUsers;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getAssignee() {
        return assignee;
    }

    public List<String> getCandidateUsers() {
        return candidateUsers;
    }

    public List<String> getCandidateGroups() {
        return candidateGroups;
    }

    public String getOwner() {
        return owner;
    }

    public Date getDueDate() {
        return dueDate;
    }
}
