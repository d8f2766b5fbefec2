/*
 * Holds one serialised report as a JSON string, together with its metadata: an id, a mobile UUID,
 * a submit date kept as text, a site id, a report type, an Employee, and an error message. The
 * class has only setters and getters, with no checks or defaults, so every field is null until it
 * is set.
 */
package com.zenbetor.berau.hse.data.entity;

import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

public class DataOfflineJson {

    private String id;
    public void setId(final String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    /**
     * The UUID and submit date are plain strings. Nothing here parses or checks their format.
     */
    private String mobileUUID;
    private String submitDateString;
    /**
     * Boxed Integer, so an unset site id reads as null.
     */
    private Integer sitedId;
    private String reportType;
    private Employee employee;
    /**
     * The report itself as raw JSON text. This class never parses it.
     */
    private String jsonData;
    /**
     * Null unless a caller records an error. Its content is free text.
     */
    private String errorMessage;

    public void setMobileUUID(final String mobileUUID) {
        this.mobileUUID = mobileUUID;
    }

    public void setSubmitDateString(final String submitDateString) {
        this.submitDateString = submitDateString;
    }

    public void setSitedId(final Integer sitedId) {
        this.sitedId = sitedId;
    }

    public void setReportType(final String reportType) {
        this.reportType = reportType;
    }

    public void setEmployee(final Employee employee) {
        this.employee = employee;
    }

    public void setJsonData(final String jsonData) {
        this.jsonData = jsonData;
    }

    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getMobileUUID() {
        return mobileUUID;
    }

    public String getSubmitDateString() {
        return submitDateString;
    }

    public Integer getSitedId() {
        return sitedId;
    }

    public String getReportType() {
        return reportType;
    }

    public Employee getEmployee() {
        return employee;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
