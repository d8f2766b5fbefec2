/*
 * Carries one submission as a bean with these parts: a category, item and quality-standard
 * reference; a site, collection date and period; a status with a process instance id; a list of
 * details; and the ids of the creating and updating users. No constructor is declared, so the
 * implicit no-arg one yields an object whose fields are all null until each setter runs. No setter
 * checks or copies its argument.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.DataItemMonitoring;
import com.zenbetor.berau.hse.data.entity.DataLookUp;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.v2.beats.BeatsStatus;

import java.util.Date;
import java.util.List;

public class SubmitData {
    private Integer id;
    private DataCategory category;
    private DataItem item;
    private DataItemMonitoring enviroMasterQualityStandard;
    private DataSite site;
    /**
     * java.util.Date is mutable and is stored as given, so changing that Date object after setting
     * it also changes this value.
     */
    private Date collectionDate;
    private DataLookUp period;
    private BeatsStatus status;
    private String processInstanceId;
    /**
     * Kept by reference: setDetails stores the caller's list and getDetails returns that same
     * list, so adding or removing entries through either side changes this submission.
     */
    private List<DataDetail> details;
    /**
     * User ids are Integer, so null means no id is recorded, which is distinct from zero.
     */
    private Integer createdBy;
    private Integer updatedBy;

    public void setCategory(DataCategory category) {
        this.category = category;
    }

    public void setCollectionDate(Date collectionDate) {
        this.collectionDate = collectionDate;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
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

    public void setPeriod(DataLookUp period) {
        this.period = period;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setSite(DataSite site) {
        this.site = site;
    }

    public void setStatus(BeatsStatus status) {
        this.status = status;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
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

    public DataSite getSite() {
        return site;
    }

    public Date getCollectionDate() {
        return collectionDate;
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

    public Integer getCreatedBy() {
        return createdBy;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }
}
