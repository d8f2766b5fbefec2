/*
 * Records one employee's attempt at a BegemsSelfSocializationQuiz. It holds the quiz and employee,
 * the submit date and platform, the score and status, the start and end times, a current-attempt
 * flag, attempt and revision numbers, a validity end date and the set of per-question details. The
 * object graph runs from result to details to answers. Each detail also points back to its result
 * through its own field, so building a full result means wiring both directions by hand.
 */
package com.zenbetor.berau.hse.data.entity.begems;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.Date;
import java.util.Set;

public class BegemsSelfSocializationQuizResult extends BaseModel {
    private BegemsSelfSocializationQuiz quiz;
    private Employee employee;
    private Date submitDate;
    private String platform;
    private Double score;
    private String status;
    /**
     * Start and end are each kept twice, as a String and as a Date, with separate setters. Nothing
     * here keeps each pair in step, so one can be set while the other stays null or disagrees.
     */
    private String startDateString;
    private Date startDate;
    private String endDateString;
    private Date endDate;
    /**
     * Boolean, so null is possible in addition to true and false.
     */
    private Boolean isCurrent;
    /**
     * attempt and rev are stored as given; this class neither increments them nor relates one to
     * the other.
     */
    private Integer attempt;
    private Integer rev;
    private Date validUntil;
    /**
     * A Set, so the details carry no order here and whether two details count as duplicates
     * depends on the detail class's equals and hashCode. It is stored and returned by reference
     * without copying.
     */
    private Set<BegemsSelfSocializationQuizResultDetail> details;

    public void setAttempt(Integer attempt) {
        this.attempt = attempt;
    }

    public void setDetails(Set<BegemsSelfSocializationQuizResultDetail> details) {
        this.details = details;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEndDateString(String endDateString) {
        this.endDateString = endDateString;
    }

    public void setIsCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setQuiz(BegemsSelfSocializationQuiz quiz) {
        this.quiz = quiz;
    }

    public void setRev(Integer rev) {
        this.rev = rev;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartDateString(String startDateString) {
        this.startDateString = startDateString;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitDate(Date submitDate) {
        this.submitDate = submitDate;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public BegemsSelfSocializationQuiz getQuiz() {
        return quiz;
    }

    public Employee getEmployee() {
        return employee;
    }

    public Date getSubmitDate() {
        return submitDate;
    }

    public String getPlatform() {
        return platform;
    }

    public Double getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getEndDateString() {
        return endDateString;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Boolean getIsCurrent() {
        return isCurrent;
    }

    public Integer getAttempt() {
        return attempt;
    }

    public Integer getRev() {
        return rev;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public Set<BegemsSelfSocializationQuizResultDetail> getDetails() {
        return details;
    }
}
