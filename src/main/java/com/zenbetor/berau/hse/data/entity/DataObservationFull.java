/*
 * Gathers an observation with its referenced entities held as whole objects, such as DataCompany,
 * DataSite, DataLocation, DataPJA and DataToolsPengamatan. DataObservation, by contrast, keeps
 * plain ids for company, object and reporter. The class also carries the reporter name, the text
 * fields, a draft flag, a single photo path, and the same four lists as DataObservation. There are
 * no Gson annotations, so any reflective JSON mapping uses the Java field names as keys, for
 * example "odr", "listKR" and "listOP". There is no logic; each setter simply overwrites its
 * field.
 */
package com.zenbetor.berau.hse.data.entity;

import java.util.ArrayList;
import java.util.List;

public class DataObservationFull {

    public void setToolsPengamatan(final DataToolsPengamatan toolsPengamatan) {
        this.toolsPengamatan = toolsPengamatan;
    }

    public void setPjaPartner(final DataPJA pjaPartner) {
        this.pjaPartner = pjaPartner;
    }

    public void setPjaBC(final DataPJA pjaBC) {
        this.pjaBC = pjaBC;
    }

    /**
     * Stores the given list by reference. Later changes the caller makes to that list show up
     * here.
     */
    public void setNoteObyekObservasi(final List<DataObservationCatatan> noteObyekObservasi) {
        this.noteObyekObservasi = noteObyekObservasi;
    }

    public void setListOP(final List<DataObservationLookUp> listOP) {
        this.listOP = listOP;
    }

    public void setListKR(final List<DataObservationTeam> listKR) {
        this.listKR = listKR;
    }

    public void setLookUpCompany(final DataCompany lookUpCompany) {
        this.lookUpCompany = lookUpCompany;
    }

    public void setTeamCompany(final DataCompany teamCompany) {
        this.teamCompany = teamCompany;
    }

    public void setOdr(final List<DataObjectDetail> odr) {
        this.odr = odr;
    }

    public void setJenisKegiatan(final String jenisKegiatan) {
        this.jenisKegiatan = jenisKegiatan;
    }

    public void setUmpanBalik(final String umpanBalik) {
        this.umpanBalik = umpanBalik;
    }

    public void setTindakanPerbaikan(final String tindakanPerbaikan) {
        this.tindakanPerbaikan = tindakanPerbaikan;
    }

    public void setDeskripsi(final String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setReporterName(final String reporterName) {
        this.reporterName = reporterName;
    }

    public void setKetLokasi(final String ketLokasi) {
        this.ketLokasi = ketLokasi;
    }

    public void setDataLocationDetail(final DataLocationDetail dataLocationDetail) {
        this.dataLocationDetail = dataLocationDetail;
    }

    public void setDataLocation(final DataLocation dataLocation) {
        this.dataLocation = dataLocation;
    }

    public void setDataSite(final DataSite dataSite) {
        this.dataSite = dataSite;
    }

    public void setDataCompany(final DataCompany dataCompany) {
        this.dataCompany = dataCompany;
    }

    /**
     * The fields below are declared after the setters. Declaration order does not affect how the
     * accessors behave.
     */
    private DataCompany dataCompany;
    private DataSite dataSite;
    private DataLocation dataLocation;
    private DataLocationDetail dataLocationDetail;
    /**
     * ketLokasi is free-text location info, kept alongside the structured dataLocation and
     * dataLocationDetail objects.
     */
    private String ketLokasi;
    private String reporterName;
    private String deskripsi;
    private String tindakanPerbaikan;
    private String umpanBalik;
    /**
     * A single path string. DataObservation instead carries a list of DataPhoto entries.
     */
    private String photoPath;
    /**
     * Boxed Boolean, so an unset flag reads as null rather than false.
     */
    private Boolean isBeDraft;
    private String jenisKegiatan;
    /**
     * The lists start empty, so the getters return an empty list, not null, until a setter
     * replaces them.
     */
    private List<DataObjectDetail> odr = new ArrayList<>();
    /**
     * teamCompany and lookUpCompany are separate DataCompany slots beside dataCompany, so three
     * different companies can be held at once.
     */
    private DataCompany teamCompany;
    private DataCompany lookUpCompany;
    private List<DataObservationTeam> listKR = new ArrayList<>();
    private List<DataObservationLookUp> listOP = new ArrayList<>();
    private List<DataObservationCatatan> noteObyekObservasi = new ArrayList<>();
    /**
     * Two separate DataPJA slots, pjaBC and pjaPartner, each set and read on its own.
     */
    private DataPJA pjaBC;
    private DataPJA pjaPartner;
    private DataToolsPengamatan toolsPengamatan;

    public DataCompany getDataCompany() {
        return dataCompany;
    }

    public DataSite getDataSite() {
        return dataSite;
    }

    public DataLocation getDataLocation() {
        return dataLocation;
    }

    public DataLocationDetail getDataLocationDetail() {
        return dataLocationDetail;
    }

    public String getKetLokasi() {
        return ketLokasi;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getTindakanPerbaikan() {
        return tindakanPerbaikan;
    }

    public String getUmpanBalik() {
        return umpanBalik;
    }

    public String getJenisKegiatan() {
        return jenisKegiatan;
    }

    /**
     * Returns the live list, not a copy. Adding to or removing from it changes this object.
     */
    public List<DataObjectDetail> getOdr() {
        return odr;
    }

    public DataCompany getTeamCompany() {
        return teamCompany;
    }

    public DataCompany getLookUpCompany() {
        return lookUpCompany;
    }

    public List<DataObservationTeam> getListKR() {
        return listKR;
    }

    public List<DataObservationLookUp> getListOP() {
        return listOP;
    }

    public List<DataObservationCatatan> getNoteObyekObservasi() {
        return noteObyekObservasi;
    }

    public DataPJA getPjaBC() {
        return pjaBC;
    }

    public DataPJA getPjaPartner() {
        return pjaPartner;
    }

    public DataToolsPengamatan getToolsPengamatan() {
        return toolsPengamatan;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(final String photoPath) {
        this.photoPath = photoPath;
    }

    public void setIsBeDraft(final Boolean isBeDraft) {
        this.isBeDraft = isBeDraft;
    }

    public Boolean getIsBeDraft() {
        return isBeDraft;
    }
}
