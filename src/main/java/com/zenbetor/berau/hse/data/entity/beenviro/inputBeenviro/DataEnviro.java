/*
 * Holds a named, described record with an id, revision number, process instance id and
 * created/updated audit fields. It is built either empty and filled through setters, or all at
 * once through the full constructor.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import lombok.Getter;

@Getter
public class DataEnviro {
    private Integer id;
    /**
     * createdDate, updatedDate and processInstanceId are typed Object, so a value of any class is
     * stored as given, and callers check its type before casting.
     */
    private Object createdDate;
    private Integer createdBy;
    private Object updatedDate;
    private Integer updatedBy;
    private Object processInstanceId;
    private String name;
    private String description;
    /**
     * rev is a plain Integer that nothing here increments when other fields change.
     */
    private Integer rev;

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcessInstanceId(Object processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setRev(Integer rev) {
        this.rev = rev;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(Object updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Integer getId() {
        return id;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public Object getUpdatedDate() {
        return updatedDate;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public Object getProcessInstanceId() {
        return processInstanceId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Integer getRev() {
        return rev;
    }

    /**
     * Leaves every field null, so the object can be filled later through the setters.
     */
    public DataEnviro() {
    }

    /**
     * Assigns the nine arguments in field order. Four are Integers (id, createdBy, updatedBy, rev)
     * and three are Objects, so two arguments of the same type swapped at a call site still
     * compile.
     */
    public DataEnviro(Integer id, Object createdDate, Integer createdBy, Object updatedDate, Integer updatedBy, Object processInstanceId, String name, String description, Integer rev) {
        this.id = id;
        this.createdDate = createdDate;
        this.createdBy = createdBy;
        this.updatedDate = updatedDate;
        this.updatedBy = updatedBy;
        this.processInstanceId = processInstanceId;
        this.name = name;
        this.description = description;
        this.rev = rev;
    }
}
