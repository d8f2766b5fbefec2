package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Body of an inspection report (POST /beats/mobile/input/inspeksi): the hazard report fields
 * plus the names of the picked values, which the multi-inspection list shows.
 */
@Getter
@Setter
public class DataInspection extends DataHazard {

    @Expose
    @SerializedName("namaPerusahaan")
    private String companyName;

    @Expose
    @SerializedName("namaSite")
    private String siteName;

    @Expose
    @SerializedName("namaLokasi")
    private String locationName;

    @Expose
    @SerializedName("namaLokasiDetil")
    private String locationDetailName;

    @Expose
    @SerializedName("namaPic")
    private String picName;

    @Expose
    @SerializedName("namaPelapor")
    private String reporterName;

    @Expose
    @SerializedName("namaKategori")
    private String categoryName;

    @Expose
    @SerializedName("namaObyek")
    private String objectName;

    @Expose
    @SerializedName("namaObyekDetil")
    private String obyekDetilName;

    public DataInspection() {
    }
}
