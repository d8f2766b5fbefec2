/*
 * Carries one task-list entry for a record: the record's own fields plus task identity (id,
 * taskId, taskKey, taskName), an endDate and a list of histories. Each sits behind a plain setter
 * and getter with no other behaviour. Compared with BeRecordRegister, it lacks status but adds
 * those task and history fields, and BeRecordTasklistResponse has every field here plus
 * uploadTreatment. The three classes share no supertype, so moving data between them means copying
 * field by field through the setters.
 */
package com.zenbetor.berau.hse.data.entity.berecord;

import com.zenbetor.berau.hse.data.entity.DataGoldenRule;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.List;

public class BeRecordTasklist {
    public void setBeRecordCategory(DataCategoryRecord beRecordCategory) {
        this.beRecordCategory = beRecordCategory;
    }

    public void setBeRecordType(BeRecordType beRecordType) {
        this.beRecordType = beRecordType;
    }

    private DataCategoryRecord beRecordCategory;

    private BeRecordType beRecordType;


    public void setCompany(Company company) {
        this.company = company;
    }

    private Company company;

    public void setCompApprove(Company compApprove) {
        this.compApprove = compApprove;
    }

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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * endDate sits beside endDateBeRecord as an independent String, and setting one leaves the
     * other as it was.
     */
    private String endDate;

    public void setEndDateBeRecord(String endDateBeRecord) {
        this.endDateBeRecord = endDateBeRecord;
    }

    private String endDateBeRecord;

    public void setGoldenRule(DataGoldenRule goldenRule) {
        this.goldenRule = goldenRule;
    }

    private DataGoldenRule goldenRule;

    public void setHistories(List<DataHistories> histories) {
        this.histories = histories;
    }

    /**
     * The list is stored as given, without a copy, so later changes the caller makes to it show
     * through getHistories. A null list stays null rather than becoming empty.
     */
    private List<DataHistories> histories;

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * id is a boxed Integer while taskId is a String; the two are separate fields and nothing here
     * relates them.
     */
    private Integer id;

    public void setInsidenCase(DataIncidentCase insidenCase) {
        this.insidenCase = insidenCase;
    }

    private DataIncidentCase insidenCase;

    public void setIsCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    /**
     * Boxed: null means the flag was never set or was set to null, which is distinct from false.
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

    private String startDate;

    public void setStartDateBeRecord(String startDateBeRecord) {
        this.startDateBeRecord = startDateBeRecord;
    }

    private String startDateBeRecord;

    public void setSubmitBy(Employee submitBy) {
        this.submitBy = submitBy;
    }

    private Employee submitBy;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    private String taskId;


    /**
     * Reads the field that setTaskKey writes. Placing it before the declaration is fine because
     * field order does not affect methods.
     */
    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    /**
     * taskId, taskKey and taskName are set one at a time, so a partly filled entry can have any of
     * them null.
     */
    private String taskKey;

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    private String taskName;

    public void setUploadReportId(Integer uploadReportId) {
        this.uploadReportId = uploadReportId;
    }

    private Integer uploadReportId;

    public void setUploadReportToken(String uploadReportToken) {
        this.uploadReportToken = uploadReportToken;
    }

    private String uploadReportToken;

    public void setUploadTreatmentId(Integer uploadTreatmentId) {
        this.uploadTreatmentId = uploadTreatmentId;
    }

    /**
     * Report and treatment uploads each keep an Integer id and a String token as separate fields,
     * and nothing checks that an id and its token belong together.
     */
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
     * Null until setId is called, so callers needing an int must check before unboxing.
     */
    public Integer getId() {
        return id;
    }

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


    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns the live list the setter stored, or null when none was set, so callers iterating it
     * should check for null first.
     */
    public List<DataHistories> getHistories() {
        return histories;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Like every getter here, returns the last value set, or null.
     */
    public String getTaskName() {
        return taskName;
    }
}
