/*
 * Holds one submitted monitoring report: category, item, quality standard, site, period, status,
 * collection date, process instance id, audit fields, its DataDetail rows and the latest history
 * entry. Setting one field never updates another. Paired values, such as collectionDate and
 * collectionDateString, or latestHistory and its enviroReport back-link, are kept consistent by
 * the caller.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.DataItemMonitoring;
import com.zenbetor.berau.hse.data.entity.DataLookUp;
import com.zenbetor.berau.hse.data.entity.v2.beats.BeatsStatus;
import com.zenbetor.berau.hse.data.entity.v2.beats.Location;

import java.util.Date;
import java.util.List;

import lombok.Getter;

@Getter
public class EnviroReport {
    private Integer id;
    private DataCategory category;
    private DataItem item;
    private DataItemMonitoring enviroMasterQualityStandard;
    private Location site;
    /**
     * Setting the Date leaves collectionDateString unchanged, and the reverse is also true. If
     * only one is updated, the report carries two different collection dates.
     */
    private Date collectionDate;
    private String collectionDateString;
    private DataLookUp period;
    /**
     * status is a BeatsStatus, whereas BeEnviroData holds a DataStatus; the two types are
     * distinct.
     */
    private BeatsStatus status;
    private String processInstanceId;
    /**
     * details is held by reference and stays null until set.
     */
    private List<DataDetail> details;
    /**
     * The audit timestamps are Strings, kept in whatever form was set, while collectionDate is a
     * Date.
     */
    private String createdDate;
    private String updatedDate;
    private Integer createdBy;
    private Integer updatedBy;
    /**
     * Holds a single entry rather than the full history. That entry's enviroReport can point back
     * here, which forms a cycle when both are set.
     */
    private EnviroReportHistory latestHistory;

    public void setCategory(DataCategory category) {
        this.category = category;
    }

    public void setCollectionDate(Date collectionDate) {
        this.collectionDate = collectionDate;
    }

    public void setCollectionDateString(String collectionDateString) {
        this.collectionDateString = collectionDateString;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDetails(List<DataDetail> details) {
        this.details = details;
    }

    public void setEnviroMasterQualityStandard(DataItemMonitoring enviroMasterQualityStandard) {
        this.enviroMasterQualityStandard = enviroMasterQualityStandard;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItem(DataItem item) {
        this.item = item;
    }

    public void setLatestHistory(EnviroReportHistory latestHistory) {
        this.latestHistory = latestHistory;
    }

    public void setPeriod(DataLookUp period) {
        this.period = period;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setSite(Location site) {
        this.site = site;
    }

    public void setStatus(BeatsStatus status) {
        this.status = status;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Integer getId() {
        return id;
    }

    public DataCategory getCategory() {
        return category;
    }

    public DataItem getItem() {
        return item;
    }

    public DataItemMonitoring getEnviroMasterQualityStandard() {
        return enviroMasterQualityStandard;
    }

    public Location getSite() {
        return site;
    }

    public Date getCollectionDate() {
        return collectionDate;
    }

    public String getCollectionDateString() {
        return collectionDateString;
    }

    public DataLookUp getPeriod() {
        return period;
    }

    public BeatsStatus getStatus() {
        return status;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public List<DataDetail> getDetails() {
        return details;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public EnviroReportHistory getLatestHistory() {
        return latestHistory;
    }
}
