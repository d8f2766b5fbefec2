/*
 * Carries one hazard report to the server as JSON, with each field sent under the key in its
 * SerializedName. Renaming a Java field leaves the wire format unchanged, while editing a key
 * changes what the server receives. Ids and flags are boxed types, so a field left unset stays
 * null, and Gson by default leaves null fields out of its output.
 */
package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Body of a hazard report (POST /beats/mobile/input/hazard): the picked ids, the reporter,
 * the photo, the position and the description.
 */
@Getter
@Setter
public class DataHazard {

    @Expose
    @SerializedName("idPerusahaan")
    private Integer companyId;

    @Expose
    @SerializedName("idSite")
    private Integer siteId;

    @Expose
    @SerializedName("idLokasi")
    private Integer locationId;

    @Expose
    @SerializedName("idLokasiDetil")
    private Integer locationDetailId;

    @Expose
    @SerializedName("ketLokasi")
    private String locationInfo;

    @Expose
    @SerializedName("idPic")
    private Integer picId;

    @Expose
    @SerializedName("idKategori")
    private Integer categoryId;

    @Expose
    @SerializedName("idObyek")
    private Integer objectId;

    @Expose
    @SerializedName("idObyekDetil")
    private Integer idObyekDetil;

    @Expose
    @SerializedName("idQuickAction")
    private Integer idQuickAction;

    @Expose
    @SerializedName("idGoldenRule")
    private Integer goldenRuleId;

    @Expose
    @SerializedName("idPelapor")
    private Integer reporterId;

    @Expose
    @SerializedName("deskripsi")
    private String description;

    /**
     * The photos travel under the key "ffr" as a list of DataPhoto objects.
     */
    @Expose
    @SerializedName("ffr")
    private List<DataPhoto> dataPhotoList;

    /**
     * Unlike the Integer ids, the two PJA ids use BigInteger, so they can hold values beyond the
     * range of an int or a long.
     */
    @Expose
    @SerializedName("idPja")
    private BigInteger idPja;

    @Expose
    @SerializedName("idPjaChild")
    private BigInteger idPjaChild;

    /**
     * Boxed doubles sent under locationLatitude and locationLongitude; they stay null until a
     * setter gives them a value.
     */
    @Expose
    @SerializedName("locationLatitude")
    private Double latitude;

    @Expose
    @SerializedName("locationLongitude")
    private Double longitude;

    @Expose
    @SerializedName("idOakRegister")
    private Integer idOakRegister;

    @Expose
    @SerializedName("mobileUUID")
    private String mobileUUID;

    @Expose
    @SerializedName("createDate")
    private String createDate;

    @Expose
    @SerializedName("idToolsObservation")
    private Integer idToolsObservation;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set.
     */
    @Expose
    @SerializedName("isBeDraft")
    private Boolean isBeDraft;

    @Expose
    @SerializedName("beDraftPhotoDate")
    private String beDraftPhotoDate;

    public DataHazard() {
    }
}
