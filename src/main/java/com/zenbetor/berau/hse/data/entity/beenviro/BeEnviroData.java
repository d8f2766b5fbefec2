/*
 * Carries one monitoring record: its category and item, site, status, quality standard, period,
 * collection date, process instance id and created/updated audit fields. Each field is set and
 * read on its own, and no method derives one value from another.
 */
package com.zenbetor.berau.hse.data.entity.beenviro;

import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataItemMonitoring;
import com.zenbetor.berau.hse.data.entity.DataPeriode;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataStatus;
import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

import lombok.Getter;

/**
 * Lombok skips getters written by hand, so the explicit ones below are what callers use.
 */
@Getter
public class BeEnviroData {
    /**
     * The fields have no access modifier, so any class in this package can read or assign them
     * directly, bypassing the setters.
     */
    Integer id;
    DataCategory category;
    /**
     * item has the same DataCategory type as category, so both are filled from the same kind of
     * object.
     */
    DataCategory item;
    Site site;
    DataStatus status;
    DataItemMonitoring enviroMasterQualityStandard;
    /**
     * Audit dates are Strings, kept in whatever format the setter received; nothing here parses or
     * compares them.
     */
    String createdDate;
    Integer createdBy;
    String updatedDate;
    Integer updatedBy;
    DataPeriode period;
    /**
     * The collection date is also text, unlike the Date held by EnviroReport.
     */
    String collectionDate;
    String processInstanceId;

    public void setCategory(DataCategory category) {
        this.category = category;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEnviroMasterQualityStandard(DataItemMonitoring enviroMasterQualityStandard) {
        this.enviroMasterQualityStandard = enviroMasterQualityStandard;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItem(DataCategory item) {
        this.item = item;
    }

    public void setPeriod(DataPeriode period) {
        this.period = period;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public void setStatus(DataStatus status) {
        this.status = status;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public DataCategory getCategory() {
        return category;
    }

    public DataCategory getItem() {
        return item;
    }

    public Site getSite() {
        return site;
    }

    public DataStatus getStatus() {
        return status;
    }

    public DataItemMonitoring getEnviroMasterQualityStandard() {
        return enviroMasterQualityStandard;
    }

    public Integer getId() {
        return id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public DataPeriode getPeriod() {
        return period;
    }
}
