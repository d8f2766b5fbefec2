/*
 * Holds one record as a plain mutable bean, with no logic of its own. Each setter stores the
 * reference it is given and each getter returns that same reference. The record is made of lookup
 * objects (activity, sub-activity, material, tool, conveyance, lifting equipment, observation
 * tools), a site, conclusion and shift lookups, the submitting employee, three lists (detail
 * objects, teams, hazards), coordinates, photo fields, a draft flag and date strings. Nothing here
 * checks values or their order, so any field can stay null until a caller sets it.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.List;

public class BodyOAK {
    private DataActivity activity;
    private DataSubActivity subActivity;
    private DataMaterial material;
    private DataJenisTools typeOfTools;
    private DataJenisAngkut typeOfConveyance;
    private DataToolsPengamatan toolsObservation;
    private DataJenisAngkat liftingEquipment;
    /**
     * The site is a DataLocationDetailOak, whose parent link can chain up to wider locations. Its
     * centre coordinates are Long, while this record's own latitude and longitude are Double.
     */
    private DataLocationDetailOak site;
    /**
     * Conclusion and shift share the DataLookUpOAK type, so only the field tells which lookup list
     * a value came from.
     */
    private DataLookUpOAK conclusion;
    private Employee submitBy;
    /**
     * The three lists below keep whatever list object the caller passes in, without copying it.
     * Later changes the caller makes to that list show up through the getters, and a list that was
     * never set reads as null rather than empty.
     */
    private List<DataOAKDetailObject> oakDetailObjects;
    private List<DataTeam> oakTeams;
    private List<DataOAKHazard> oakHazards;
    private DataLookUpOAK shift;
    /**
     * This is a boxed Boolean, so it has three states: true, false and null when never set.
     * Unboxing it into a primitive boolean while it is null throws a NullPointerException.
     */
    private Boolean isBeDraft;
    private String locationDescription;
    private String mobileUUID;/*uuid*/
    private String photoToken;
    private String photoId;
    /**
     * Latitude and longitude are kept separately as nullable Doubles. Nothing ties them to the
     * site's centre point or keeps the two values set together.
     */
    private Double locationLatitude;
    private Double locationLongitude;
    /**
     * Both submit dates are plain strings. This class enforces no format and does not keep the two
     * in step with each other.
     */
    private String submitDate;
    private String submitDateString;
    private DataSIBRegister sibRegister;
    /**
     * The photo path, photo id, photo token and draft photo date are independent strings. No
     * method here checks that they belong to the same photo.
     */
    private String reportPhotoPath;
    private String beDraftPhotoDate;

    public void setActivity(DataActivity activity) {
        this.activity = activity;
    }

    public void setBeDraftPhotoDate(String beDraftPhotoDate) {
        this.beDraftPhotoDate = beDraftPhotoDate;
    }

    public void setConclusion(DataLookUpOAK conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * Under bean naming rules this getter and setter pair exposes a property called isBeDraft, not
     * beDraft, because the accessor names keep the "Is" prefix.
     */
    public void setIsBeDraft(Boolean beDraft) {
        isBeDraft = beDraft;
    }

    public void setLiftingEquipment(DataJenisAngkat liftingEquipment) {
        this.liftingEquipment = liftingEquipment;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public void setLocationLatitude(Double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setMaterial(DataMaterial material) {
        this.material = material;
    }

    public void setMobileUUID(String mobileUUID) {
        this.mobileUUID = mobileUUID;
    }

    public void setOakDetailObjects(List<DataOAKDetailObject> oakDetailObjects) {
        this.oakDetailObjects = oakDetailObjects;
    }

    public void setOakHazards(List<DataOAKHazard> oakHazards) {
        this.oakHazards = oakHazards;
    }

    public void setOakTeams(List<DataTeam> oakTeams) {
        this.oakTeams = oakTeams;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setPhotoToken(String photoToken) {
        this.photoToken = photoToken;
    }

    public void setReportPhotoPath(String reportPhotoPath) {
        this.reportPhotoPath = reportPhotoPath;
    }

    public void setShift(DataLookUpOAK shift) {
        this.shift = shift;
    }

    public void setSibRegister(DataSIBRegister sibRegister) {
        this.sibRegister = sibRegister;
    }

    public void setSite(DataLocationDetailOak site) {
        this.site = site;
    }

    public void setSubActivity(DataSubActivity subActivity) {
        this.subActivity = subActivity;
    }

    public void setSubmitBy(Employee submitBy) {
        this.submitBy = submitBy;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setSubmitDateString(String submitDateString) {
        this.submitDateString = submitDateString;
    }

    public void setToolsObservation(DataToolsPengamatan toolsObservation) {
        this.toolsObservation = toolsObservation;
    }

    public void setTypeOfConveyance(DataJenisAngkut typeOfConveyance) {
        this.typeOfConveyance = typeOfConveyance;
    }

    public void setTypeOfTools(DataJenisTools typeOfTools) {
        this.typeOfTools = typeOfTools;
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

    public DataToolsPengamatan getToolsObservation() {
        return toolsObservation;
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

    public DataLookUpOAK getShift() {
        return shift;
    }

    public DataLookUpOAK getConclusion() {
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
     * Returns the stored list itself, so callers that change it change this record. A null result
     * means the list was never set.
     */
    public List<DataOAKDetailObject> getOakDetailObjects() {
        return oakDetailObjects;
    }

    public List<DataTeam> getOakTeams() {
        return oakTeams;
    }

    public List<DataOAKHazard> getOakHazards() {
        return oakHazards;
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

    public DataSIBRegister getSibRegister() {
        return sibRegister;
    }

    /**
     * May return null, so use Boolean.TRUE.equals(...) or a null check before treating the result
     * as a condition.
     */
    public Boolean getIsBeDraft() {
        return isBeDraft;
    }

    public String getBeDraftPhotoDate() {
        return beDraftPhotoDate;
    }
}
