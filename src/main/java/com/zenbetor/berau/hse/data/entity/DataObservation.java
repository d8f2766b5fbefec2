/*
 * Maps an observation report to and from JSON through Gson. Each field carries @Expose, and
 * @SerializedName sets its JSON key, which often differs from the Java name. For example, latitude
 * is read and written as "locationLatitude" and objectId as "idObyek". The observation holds ids
 * for location, company, object, reporter, golden rule and the two PJA values, plus free text and
 * five nested lists. Every list starts as an empty ArrayList. The list setters store the given
 * list itself, and only getDataPhotoList replaces a null list.
 */
package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class DataObservation {
    @Expose
    @SerializedName("locationLatitude")
    private Double latitude;

    @Expose
    @SerializedName("locationLongitude")
    private Double longitude;

    @Expose
    @SerializedName("mobileUUID")
    private String mobileUUID;

    @Expose
    @SerializedName("idToolsObservation")
    private Integer idToolsObservation;

    /**
     * The boxed Boolean allows three states: true, false, or absent/null. Callers must check for
     * null before unboxing.
     */
    @Expose
    @SerializedName("isBeDraft")
    private Boolean isBeDraft;

    /**
     * The photo date is kept as a string. Its format is whatever the sender writes, and nothing
     * here parses or checks it.
     */
    @Expose
    @SerializedName("beDraftPhotoDate")
    private String beDraftPhotoDate;

    public Boolean getIsBeDraft() {
        return isBeDraft;
    }
    public void setIsBeDraft(final Boolean isBeDraft){
        this.isBeDraft = isBeDraft;
    }

    public String getBeDraftPhotoDate() {
        return beDraftPhotoDate;
    }
    public void setBeDraftPhotoDate(final String beDraftPhotoDate) {
        this.beDraftPhotoDate = beDraftPhotoDate;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    /**
     * Declared after its accessors. Gson maps fields by reflection, so where a field sits in the
     * class does not change the JSON.
     */
    @Expose
    @SerializedName("idLokasi")
    private Integer locationId;

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    @Expose
    @SerializedName("ketLokasi")
    private String locationInfo;

    @Expose
    @SerializedName("jenisKegiatan")
    private String jenisKegiatan;

    public String getJenisKegiatan() {
        return jenisKegiatan;
    }

    public void setJenisKegiatan(String jenisKegiatan) {
        this.jenisKegiatan = jenisKegiatan;
    }

    @Expose
    @SerializedName("idPerusahaan")
    private Integer companyId;

    @Expose
    @SerializedName("idObyek")
    private Integer objectId;

    @Expose
    @SerializedName("idPelapor")
    private Integer reporterId;

    @Expose
    @SerializedName("deskripsi")
    private String description;

    @Expose
    @SerializedName("tindakanPerbaikan")
    private String correctiveAction;

    @Expose
    @SerializedName("umpanBalik")
    private String feedBack;

    @Expose
    @SerializedName("idGoldenRule")
    private Integer goldenRuleId;

    /**
     * BigInteger lets Gson read JSON numbers of any size for this id without overflow, unlike the
     * Integer ids above.
     */
    @Expose
    @SerializedName("idPja")
    private BigInteger idPja;

    @Expose
    @SerializedName("idPjaChild")
    private BigInteger idPjaChild;

    /**
     * Starts as an empty list, so an object that is never filled serialises this key as [] rather
     * than leaving it out.
     */
    @Expose
    @SerializedName("odr")
    private List<DataObjectDetail> dataObjectDetailList = new ArrayList<>();

    @Expose
    @SerializedName("listKR")
    private List<DataObservationTeam> dataObservationTeamList = new ArrayList<>();

    @Expose
    @SerializedName("listOP")
    private List<DataObservationLookUp> dataObservationLookUpList = new ArrayList<>();

    /**
     * The JSON key "noteObyekObservasi" holds the per-object notes, each one an id paired with
     * text.
     */
    @Expose
    @SerializedName("noteObyekObservasi")
    private List<DataObservationCatatan> dataObservationCatatan = new ArrayList<>();

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getReporterId() {
        return reporterId;
    }

    public void setReporterId(Integer reporterId) {
        this.reporterId = reporterId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCorrectiveAction() {
        return correctiveAction;
    }

    public void setCorrectiveAction(String correctiveAction) {
        this.correctiveAction = correctiveAction;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public Integer getGoldenRuleId() {
        return goldenRuleId;
    }

    public void setGoldenRuleId(Integer goldenRuleId) {
        this.goldenRuleId = goldenRuleId;
    }

    public List<DataObjectDetail> getDataObjectDetailList() {
        return dataObjectDetailList;
    }

    /**
     * Stores the caller's list by reference, and a null argument is kept as null.
     * getDataObjectDetailList then returns null, because only getDataPhotoList guards against it.
     */
    public void setDataObjectDetailList(List<DataObjectDetail> dataObjectDetailList) {
        this.dataObjectDetailList = dataObjectDetailList;
    }

    public List<DataObservationLookUp> getDataObservationLookUpList() {
        return dataObservationLookUpList;
    }

    public void setDataObservationLookUpList(List<DataObservationLookUp> dataObservationLookUpList) {
        this.dataObservationLookUpList = dataObservationLookUpList;
    }

    public List<DataObservationTeam> getDataObservationTeamList() {
        return dataObservationTeamList;
    }

    public void setDataObservationTeamList(List<DataObservationTeam> dataObservationTeamList) {
        this.dataObservationTeamList = dataObservationTeamList;
    }

    public List<DataObservationCatatan> getDataObservationCatatan() {
        return dataObservationCatatan;
    }

    public void setDataObservationCatatan(List<DataObservationCatatan> dataObservationCatatan) {
        this.dataObservationCatatan = dataObservationCatatan;
    }

    public BigInteger getIdPja() {
        return idPja;
    }

    public void setIdPja(BigInteger idPja) {
        this.idPja = idPja;
    }

    public BigInteger getIdPjaChild() {
        return idPjaChild;
    }

    public void setIdPjaChild(BigInteger idPjaChild) {
        this.idPjaChild = idPjaChild;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getMobileUUID() {
        return mobileUUID;
    }

    public void setMobileUUID(String mobileUUID) {
        this.mobileUUID = mobileUUID;
    }

    public Integer getIdToolsObservation() {
        return idToolsObservation;
    }

    public void setIdToolsObservation(Integer idToolsObservation) {
        this.idToolsObservation = idToolsObservation;
    }

    /**
     * Photos travel under the JSON key "ffr". This field is placed after the other accessors but
     * is serialised like any other exposed field.
     */
    @Expose
    @SerializedName("ffr")
    private List<DataPhoto> dataPhotoList = new ArrayList<>();

    /**
     * When the field is null, this builds a new list holding one blank DataPhoto, stores it, and
     * returns it. For example, after setDataPhotoList(null), the first call returns a list of size
     * 1 and later calls return that same list. A list that is non-null but empty is returned
     * unchanged, with no blank entry added.
     */
    public List<DataPhoto> getDataPhotoList() {
        if (dataPhotoList == null) {
            DataPhoto dataPhoto = new DataPhoto();
            dataPhotoList = new ArrayList<>();
            dataPhotoList.add(dataPhoto);
        }

        return dataPhotoList;
    }

    public void setDataPhotoList(List<DataPhoto> dataPhotoList) {
        this.dataPhotoList = dataPhotoList;
    }
}
