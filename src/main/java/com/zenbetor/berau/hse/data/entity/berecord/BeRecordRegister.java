/*
 * Carries one record's registration data as mutable, nullable fields, each with one setter and one
 * getter and no other logic. Values are stored and returned by reference with no copying or
 * checks, so an object passed in or read out is shared with the caller. Unlike BeRecordProfile, it
 * does not implement Parcelable, types its golden rule as DataGoldenRule instead of GoldenRule,
 * and has no endDate. It adds status, category, incident case, working permit, company, submitter
 * and the verifying and approving parties.
 */
package com.zenbetor.berau.hse.data.entity.berecord;

import com.zenbetor.berau.hse.data.entity.DataGoldenRule;
import com.zenbetor.berau.hse.data.entity.DataStatus;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

public class BeRecordRegister {
    public void setBeRecordCategory(DataCategoryRecord beRecordCategory) {
        this.beRecordCategory = beRecordCategory;
    }

    private DataCategoryRecord beRecordCategory;

    public void setBeRecordType(BeRecordType beRecordType) {
        this.beRecordType = beRecordType;
    }

    private BeRecordType beRecordType;

    public void setCompany(Company company) {
        this.company = company;
    }

    private Company company;

    public void setCompApprove(Company compApprove) {
        this.compApprove = compApprove;
    }

    /**
     * Company fills three roles here (company, compVerifikasi, compApprove) and Employee fills
     * four (employee, picVerifikasi, picApprove, submitBy). The types cannot tell these apart, so
     * code copying between records must match them by name.
     */
    private Company compApprove;

    public void setCompVerifikasi(Company compVerifikasi) {
        this.compVerifikasi = compVerifikasi;
    }

    private Company compVerifikasi;

    public void setDescription(String description) {
        this.description = description;
    }

    private String description;

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    private Employee employee;

    public void setEndDateBeRecord(String endDateBeRecord) {
        this.endDateBeRecord = endDateBeRecord;
    }

    private String endDateBeRecord;

    public void setGoldenRule(DataGoldenRule goldenRule) {
        this.goldenRule = goldenRule;
    }

    private DataGoldenRule goldenRule;

    public void setInsidenCase(DataIncidentCase insidenCase) {
        this.insidenCase = insidenCase;
    }

    private DataIncidentCase insidenCase;

    public void setIsCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    /**
     * A boxed Boolean, so it has three states: true, false, and null when setIsCurrent was never
     * called or was given null.
     */
    private Boolean isCurrent;

    public void setPicApprove(Employee picApprove) {
        this.picApprove = picApprove;
    }

    private Employee picApprove;

    public void setPicVerifikasi(Employee picVerifikasi) {
        this.picVerifikasi = picVerifikasi;
    }

    private Employee picVerifikasi;

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    private String processInstanceId;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Dates are plain Strings that nothing here parses or checks, so an empty or malformed value
     * is kept as given. startDate and startDateBeRecord are separate fields that nothing keeps in
     * step.
     */
    private String startDate;

    public void setStartDateBeRecord(String startDateBeRecord) {
        this.startDateBeRecord = startDateBeRecord;
    }

    private String startDateBeRecord;

    public void setStatus(DataStatus status) {
        this.status = status;
    }

    /**
     * Setting status touches no other field, so agreement between status and the rest of the
     * record rests with whoever sets them.
     */
    private DataStatus status;

    public void setSubmitBy(Employee submitBy) {
        this.submitBy = submitBy;
    }

    private Employee submitBy;

    public void setUploadReportId(Integer uploadReportId) {
        this.uploadReportId = uploadReportId;
    }

    /**
     * Upload ids are boxed Integers. When they are unset, getUploadReportId and
     * getUploadTreatmentId return null, and unboxing them into int throws NullPointerException.
     */
    private Integer uploadReportId;

    public void setUploadReportToken(String uploadReportToken) {
        this.uploadReportToken = uploadReportToken;
    }

    private String uploadReportToken;

    public void setUploadTreatmentId(Integer uploadTreatmentId) {
        this.uploadTreatmentId = uploadTreatmentId;
    }

    private Integer uploadTreatmentId;

    public void setUploadTreatmentToken(String uploadTreatmentToken) {
        this.uploadTreatmentToken = uploadTreatmentToken;
    }

    private String uploadTreatmentToken;

    public void setWorkingPermit(DataWorkingType workingPermit) {
        this.workingPermit = workingPermit;
    }

    private DataWorkingType workingPermit;

    /**
     * Each getter returns the stored reference itself, so changing a returned Company or Employee
     * changes what this register holds.
     */
    public Company getCompany() {
        return company;
    }

    public Employee getEmployee() {
        return employee;
    }

    public DataWorkingType getWorkingPermit() {
        return workingPermit;
    }

    public DataCategoryRecord getBeRecordCategory() {
        return beRecordCategory;
    }

    public BeRecordType getBeRecordType() {
        return beRecordType;
    }

    public DataGoldenRule getGoldenRule() {
        return goldenRule;
    }

    public DataIncidentCase getInsidenCase() {
        return insidenCase;
    }

    public String getStartDateBeRecord() {
        return startDateBeRecord;
    }

    public String getEndDateBeRecord() {
        return endDateBeRecord;
    }

    public String getDescription() {
        return description;
    }

    public Company getCompVerifikasi() {
        return compVerifikasi;
    }

    public Employee getPicVerifikasi() {
        return picVerifikasi;
    }

    public Company getCompApprove() {
        return compApprove;
    }

    public Employee getPicApprove() {
        return picApprove;
    }

    public Integer getUploadReportId() {
        return uploadReportId;
    }

    public String getUploadReportToken() {
        return uploadReportToken;
    }

    public Integer getUploadTreatmentId() {
        return uploadTreatmentId;
    }

    public String getUploadTreatmentToken() {
        return uploadTreatmentToken;
    }

    public Employee getSubmitBy() {
        return submitBy;
    }

    public Boolean getIsCurrent() {
        return isCurrent;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getStartDate() {
        return startDate;
    }


    /**
     * Null until setStatus is called; afterwards it is whatever that last call passed, null
     * included.
     */
    public DataStatus getStatus() {
        return status;
    }
}
