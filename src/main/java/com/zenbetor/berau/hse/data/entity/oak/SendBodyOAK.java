/*
 * Gathers everything for one submitted report into a single object: activity and equipment
 * selections, site and free-text location, shift and conclusion lookups, submitter and dates,
 * coordinates, photo references, draft flags, and lists of detail rows, team members and hazards
 * built from SendDataOAKDetailObject, SendDataTeam and SendDataOAKHazard. It does no work of its
 * own; callers fill it through setters in any order and read it back through getters. Every field
 * begins as null, including the lists, the boxed numbers and the flag, so readers must handle null
 * for anything not set.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.List;

public class SendBodyOAK {

    /**
     * Boxed Integer, so an unset id reads back as null, not zero.
     */
    private Integer id;
    private DataActivity activity;
    private DataSubActivity subActivity;
    private DataMaterial material;
    private DataJenisTools typeOfTools;
    private DataJenisAngkut typeOfConveyance;
    private DataJenisAngkat liftingEquipment;
    private DataLocationDetailOak site;
    private String locationDescription;
    private SendDataLookUpOAK shift;
    private SendDataLookUpOAK conclusion;
    private Employee submitBy;
    /**
     * submitDate and submitDateString are two separate Strings; neither is derived from the other
     * here, so each must be set on its own.
     */
    private String submitDate;
    private String submitDateString;
    /**
     * Plain String; this class neither checks a UUID format nor generates one.
     */
    private String mobileUUID;
    /**
     * The three lists are held by reference: the setter stores the caller's list itself, so later
     * adds or removes on that list show up here, and a list that is never set stays null rather
     * than empty.
     */
    private List<SendDataOAKDetailObject> oakDetailObjects;
    private List<SendDataTeam> oakTeams;
    private List<SendDataOAKHazard> oakHazards;
    /**
     * toolsObservation and sibRegister are single references, not lists, unlike the detail, team
     * and hazard collections above.
     */
    private DataToolsPengamatan toolsObservation;
    private DataSIBRegister sibRegister;

    /**
     * Boxed Doubles, so a missing coordinate is null; unboxing it into a double throws
     * NullPointerException.
     */
    private Double locationLatitude;
    private Double locationLongitude;
    private String reportPhotoPath;

    /**
     * photoId, photoToken and reportPhotoPath are independent Strings; nothing here ties a token
     * to an id or checks that the path exists.
     */
    private String photoId;
    private String photoToken;

    /**
     * Boxed Boolean with three states: true, false, or null when never set. A caller that writes
     * if (getIsBeDraft()) throws NullPointerException on null.
     */
    private Boolean isBeDraft;
    /**
     * Stored as a String with no parsing, and kept separate from submitDate.
     */
    private String beDraftPhotoDate;

    public void setActivity(final DataActivity activity) {
        this.activity = activity;
    }

    public void setBeDraftPhotoDate(final String beDraftPhotoDate) {
        this.beDraftPhotoDate = beDraftPhotoDate;
    }

    public void setConclusion(final SendDataLookUpOAK conclusion) {
        this.conclusion = conclusion;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setIsBeDraft(final Boolean isBeDraft) {
        this.isBeDraft = isBeDraft;
    }

    public void setLiftingEquipment(final DataJenisAngkat liftingEquipment) {
        this.liftingEquipment = liftingEquipment;
    }

    public void setLocationDescription(final String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public void setLocationLatitude(final Double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(final Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setMaterial(final DataMaterial material) {
        this.material = material;
    }

    public void setMobileUUID(final String mobileUUID) {
        this.mobileUUID = mobileUUID;
    }

    public void setOakDetailObjects(final List<SendDataOAKDetailObject> oakDetailObjects) {
        this.oakDetailObjects = oakDetailObjects;
    }

    public void setOakHazards(final List<SendDataOAKHazard> oakHazards) {
        this.oakHazards = oakHazards;
    }

    public void setOakTeams(final List<SendDataTeam> oakTeams) {
        this.oakTeams = oakTeams;
    }

    public void setPhotoId(final String photoId) {
        this.photoId = photoId;
    }

    public void setPhotoToken(final String photoToken) {
        this.photoToken = photoToken;
    }

    public void setReportPhotoPath(final String reportPhotoPath) {
        this.reportPhotoPath = reportPhotoPath;
    }

    public void setShift(final SendDataLookUpOAK shift) {
        this.shift = shift;
    }

    public void setSibRegister(final DataSIBRegister sibRegister) {
        this.sibRegister = sibRegister;
    }

    public void setSite(final DataLocationDetailOak site) {
        this.site = site;
    }

    public void setSubActivity(final DataSubActivity subActivity) {
        this.subActivity = subActivity;
    }

    public void setSubmitBy(final Employee submitBy) {
        this.submitBy = submitBy;
    }

    public void setSubmitDate(final String submitDate) {
        this.submitDate = submitDate;
    }

    public void setSubmitDateString(final String submitDateString) {
        this.submitDateString = submitDateString;
    }

    public void setToolsObservation(final DataToolsPengamatan toolsObservation) {
        this.toolsObservation = toolsObservation;
    }

    public void setTypeOfConveyance(final DataJenisAngkut typeOfConveyance) {
        this.typeOfConveyance = typeOfConveyance;
    }

    public void setTypeOfTools(final DataJenisTools typeOfTools) {
        this.typeOfTools = typeOfTools;
    }

    public Integer getId() {
        return id;
    }

    public DataActivity getActivity() {
        return activity;
    }

    public DataSubActivity getSubActivity() {
        return subActivity;
    }

    public DataMaterial getMaterial() {
        return material;
    }

    public DataJenisTools getTypeOfTools() {
        return typeOfTools;
    }

    public DataJenisAngkut getTypeOfConveyance() {
        return typeOfConveyance;
    }

    public DataJenisAngkat getLiftingEquipment() {
        return liftingEquipment;
    }

    public DataLocationDetailOak getSite() {
        return site;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public SendDataLookUpOAK getShift() {
        return shift;
    }

    public SendDataLookUpOAK getConclusion() {
        return conclusion;
    }

    public Employee getSubmitBy() {
        return submitBy;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getSubmitDateString() {
        return submitDateString;
    }

    public String getMobileUUID() {
        return mobileUUID;
    }

    /**
     * Returns the same list instance that was set, not a copy, so changes made through it alter
     * this body.
     */
    public List<SendDataOAKDetailObject> getOakDetailObjects() {
        return oakDetailObjects;
    }

    public List<SendDataTeam> getOakTeams() {
        return oakTeams;
    }

    public List<SendDataOAKHazard> getOakHazards() {
        return oakHazards;
    }

    public DataToolsPengamatan getToolsObservation() {
        return toolsObservation;
    }

    public DataSIBRegister getSibRegister() {
        return sibRegister;
    }

    public Double getLocationLatitude() {
        return locationLatitude;
    }

    public Double getLocationLongitude() {
        return locationLongitude;
    }

    public String getReportPhotoPath() {
        return reportPhotoPath;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getPhotoToken() {
        return photoToken;
    }

    /**
     * Returns the boxed value as stored, so null passes through unchanged.
     */
    public Boolean getIsBeDraft() {
        return isBeDraft;
    }

    public String getBeDraftPhotoDate() {
        return beDraftPhotoDate;
    }
}
