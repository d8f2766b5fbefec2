/*
 * Carries one incident report to the server as JSON, with each field sent under the key in its
 * SerializedName; unset ids and texts stay null.
 */
package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Body of an incident report (POST /beats/mobile/input/insiden): the place, the reporter, the
 * chronology, its date and the photo.
 */
@Getter
@Setter
public class DataIncident {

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
    @SerializedName("idPelapor")
    private Integer reporterId;

    /**
     * The chronology text goes out under "kronologi" and its date under "tanggal", as a plain
     * string that this class never parses or checks.
     */
    @Expose
    @SerializedName("kronologi")
    private String cronology;

    @Expose
    @SerializedName("tanggal")
    private String date;

    @Expose
    @SerializedName("ffr")
    private List<DataPhoto> dataPhotoList;

    public DataIncident() {
    }
}
