/*
 * Plain holder for one dynamic form entry: a name, description, unit of measure, several Boolean
 * flags, a sort order, a report attribute and a list of periods. Each field is set and read
 * through plain accessors with no validation.
 */
package com.zenbetor.berau.hse.data.entity;

import java.util.List;

public class DataFormBeEnviroDinamis {
    private Integer id;
    private String name;
    private String description;
    private String unitOfMeasure;
    /**
     * The flags are boxed Booleans that stay null until set, so unboxing a getter result in a
     * condition throws NullPointerException on an unset flag.
     */
    private Boolean isExpiryDate;
    private Boolean isMaster;
    private Boolean isReport;
    private Boolean isActive;
    /**
     * sortOrder is likewise a nullable Integer, and nothing here compares or sorts by it.
     */
    private Integer sortOrder;
    private ReportAttribute reportAttribute;
    private List<DataLookUp> periods;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsExpiryDate(Boolean isExpiryDate) {
        this.isExpiryDate = isExpiryDate;
    }

    public void setIsMaster(Boolean isMaster) {
        this.isMaster = isMaster;
    }

    public void setIsReport(Boolean isReport) {
        this.isReport = isReport;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getPeriods.
     */
    public void setPeriods(List<DataLookUp> periods) {
        this.periods = periods;
    }

    public void setReportAttribute(ReportAttribute reportAttribute) {
        this.reportAttribute = reportAttribute;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public Boolean getIsExpiryDate() {
        return isExpiryDate;
    }

    public Boolean getIsMaster() {
        return isMaster;
    }

    public Boolean getIsReport() {
        return isReport;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public ReportAttribute getReportAttribute() {
        return reportAttribute;
    }

    public List<DataLookUp> getPeriods() {
        return periods;
    }

    /**
     * Leaves every field null, including periods.
     */
    public DataFormBeEnviroDinamis() {
    }
}
