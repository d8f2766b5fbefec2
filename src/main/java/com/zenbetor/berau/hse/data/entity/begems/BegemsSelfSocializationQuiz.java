/*
 * Describes one self-socialization quiz on top of BaseModel. It holds a name, a passing grade, a
 * duration, a start and end date, a certificate expiration day count, a status, a repetition flag,
 * a group of isAll* scope flags, and free-form type and result-status strings. Every field is a
 * wrapper type, so each can be null. No setter checks ranges or that the start date comes before
 * the end date. BegemsSelfSocializationQuizResult points to an instance of this class for each
 * recorded attempt.
 */
package com.zenbetor.berau.hse.data.entity.begems;

import com.zenbetor.berau.hse.data.entity.DataStatus;
import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import java.util.Date;

public class BegemsSelfSocializationQuiz extends BaseModel {
    private String nameQuiz;
    /**
     * No range or scale is enforced, and nothing in this class compares a score against it.
     */
    private Double passingGrade;
    /**
     * An Integer with no unit fixed by this class; null when unset.
     */
    private Integer duration;
    private Date startDate;
    private Date endDate;
    /**
     * Only stored here; this class derives no date from it.
     */
    private Integer certificateExpirationDay;
    private DataStatus status;
    private Boolean isRepetition;
    /**
     * Each isAll* flag is a Boolean with three states: true, false and null. A condition that
     * unboxes it, such as if (getIsAllSite()), throws NullPointerException when it is null.
     */
    private Boolean isAllSite;
    private Boolean isAllCompany;
    private Boolean isAllPosition;
    private Boolean isAllWorkPermit;
    private Boolean isAllDocument;
    private Boolean isAllEmployee;
    /**
     * Free-form strings; no set of allowed values is checked here.
     */
    private String quizType;
    private String quizResultStatus;

    public void setCertificateExpirationDay(Integer certificateExpirationDay) {
        this.certificateExpirationDay = certificateExpirationDay;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setIsAllCompany(Boolean isAllCompany) {
        this.isAllCompany = isAllCompany;
    }

    public void setIsAllDocument(Boolean isAllDocument) {
        this.isAllDocument = isAllDocument;
    }

    public void setIsAllEmployee(Boolean isAllEmployee) {
        this.isAllEmployee = isAllEmployee;
    }

    public void setIsAllPosition(Boolean isAllPosition) {
        this.isAllPosition = isAllPosition;
    }

    public void setIsAllSite(Boolean isAllSite) {
        this.isAllSite = isAllSite;
    }

    public void setIsAllWorkPermit(Boolean isAllWorkPermit) {
        this.isAllWorkPermit = isAllWorkPermit;
    }

    public void setIsRepetition(Boolean isRepetition) {
        this.isRepetition = isRepetition;
    }

    public void setNameQuiz(String nameQuiz) {
        this.nameQuiz = nameQuiz;
    }

    public void setPassingGrade(Double passingGrade) {
        this.passingGrade = passingGrade;
    }

    public void setQuizResultStatus(String quizResultStatus) {
        this.quizResultStatus = quizResultStatus;
    }

    public void setQuizType(String quizType) {
        this.quizType = quizType;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStatus(DataStatus status) {
        this.status = status;
    }

    public String getNameQuiz() {
        return nameQuiz;
    }

    public Double getPassingGrade() {
        return passingGrade;
    }

    public Integer getDuration() {
        return duration;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Integer getCertificateExpirationDay() {
        return certificateExpirationDay;
    }

    public DataStatus getStatus() {
        return status;
    }

    /**
     * The getIsX/setIsX pairs on Boolean fields make JavaBeans-style tools see property names with
     * the is prefix kept, for example isRepetition rather than repetition.
     */
    public Boolean getIsRepetition() {
        return isRepetition;
    }

    public Boolean getIsAllSite() {
        return isAllSite;
    }

    public Boolean getIsAllCompany() {
        return isAllCompany;
    }

    public Boolean getIsAllPosition() {
        return isAllPosition;
    }

    public Boolean getIsAllWorkPermit() {
        return isAllWorkPermit;
    }

    public Boolean getIsAllDocument() {
        return isAllDocument;
    }

    public Boolean getIsAllEmployee() {
        return isAllEmployee;
    }

    public String getQuizType() {
        return quizType;
    }

    public String getQuizResultStatus() {
        return quizResultStatus;
    }
}
