/*
 * Holds one coaching record in the form it is submitted: the related coacher, coachee, position,
 * topic, location and PJA entries appear only as numeric ids. It also carries free text, upload
 * report identifiers, a list of DataAnswers, a mobile UUID, coordinates and draft markers. There
 * is no logic beyond getters and setters, so every field starts as null and stays null until a
 * setter runs.
 */
package com.zenbetor.berau.hse.data.entity.coaching;

import java.math.BigInteger;
import java.util.List;

public class DataCoaching {

    private BigInteger coacherId;

    private BigInteger coacheeId;

    private BigInteger positionId;

    private BigInteger topicId;

    private BigInteger locationId;

    private String locationInfo;

    private BigInteger pjaBcId;

    private BigInteger pjaPartnerId;

    /**
     * Unlike the other ids, which are BigInteger, this one is an Integer, so values past the int
     * range cannot be stored here.
     */
    private Integer toolsObservationId;

    /**
     * The upload report id and token are plain Strings. This class does not check their format and
     * does not tie them to each other.
     */
    private String uploadReportId;

    private String uploadReportToken;

    private String note;

    /**
     * setAnswers stores the caller's list reference without copying it, so later changes to that
     * list are seen through getAnswers.
     */
    private List<DataAnswers> answers;

    /**
     * Stored as a String with no format check. Nothing here generates or validates a UUID.
     */
    private String mobileUUID;

    /**
     * Latitude and longitude are boxed Doubles, so each can be null on its own, independently of
     * locationId and locationInfo.
     */
    private Double locationLatitude;

    private Double locationLongitude;

    /**
     * Boxed Boolean with three states: null, true and false. Its accessors are named getIsBeDraft
     * and setIsBeDraft.
     */
    private Boolean isBeDraft;

    /**
     * The draft photo date is kept as a String. No date format is parsed or enforced in this
     * class.
     */
    private String beDraftPhotoDate;

    public Double getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(final Double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public Double getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(final Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public Boolean getIsBeDraft() {
        return isBeDraft;
    }

    public void setIsBeDraft(final Boolean isBeDraft) {
        this.isBeDraft = isBeDraft;
    }

    public String getBeDraftPhotoDate() {
        return beDraftPhotoDate;
    }

    public void setBeDraftPhotoDate(final String beDraftPhotoDate) {
        this.beDraftPhotoDate = beDraftPhotoDate;
    }

    public BigInteger getCoacherId() {
        return coacherId;
    }

    public void setCoacherId(BigInteger coacherId) {
        this.coacherId = coacherId;
    }

    public BigInteger getCoacheeId() {
        return coacheeId;
    }

    public void setCoacheeId(BigInteger coacheeId) {
        this.coacheeId = coacheeId;
    }

    public BigInteger getPositionId() {
        return positionId;
    }

    public void setPositionId(BigInteger positionId) {
        this.positionId = positionId;
    }

    public BigInteger getTopicId() {
        return topicId;
    }

    public void setTopicId(BigInteger topicId) {
        this.topicId = topicId;
    }

    public BigInteger getLocationId() {
        return locationId;
    }

    public void setLocationId(BigInteger locationId) {
        this.locationId = locationId;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getUploadReportId() {
        return uploadReportId;
    }

    public void setUploadReportId(String uploadReportId) {
        this.uploadReportId = uploadReportId;
    }

    public String getUploadReportToken() {
        return uploadReportToken;
    }

    public void setUploadReportToken(String uploadReportToken) {
        this.uploadReportToken = uploadReportToken;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public BigInteger getPjaBcId() {
        return pjaBcId;
    }

    public void setPjaBcId(BigInteger pjaBcId) {
        this.pjaBcId = pjaBcId;
    }

    public BigInteger getPjaPartnerId() {
        return pjaPartnerId;
    }

    public void setPjaPartnerId(BigInteger pjaPartnerId) {
        this.pjaPartnerId = pjaPartnerId;
    }

    public List<DataAnswers> getAnswers() {
        return answers;
    }

    /**
     * The list is kept by reference. An empty list and null are both accepted as they are.
     */
    public void setAnswers(List<DataAnswers> answers) {
        this.answers = answers;
    }

    public String getMobileUUID() {
        return mobileUUID;
    }

    public void setMobileUUID(String mobileUUID) {
        this.mobileUUID = mobileUUID;
    }

    public Integer getToolsObservationId() {
        return toolsObservationId;
    }

    public void setToolsObservationId(Integer toolsObservationId) {
        this.toolsObservationId = toolsObservationId;
    }
}
