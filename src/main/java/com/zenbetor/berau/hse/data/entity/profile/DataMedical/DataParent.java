/*
 * Plain holder of six String values, each with a getter and setter; nothing is validated or
 * derived.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataMedical;

/**
 * Package-private, so only classes in this package can use it. DataSpesialis has its own class
 * with the same name and fields, so a change here does not reach that one.
 */
class DataParent {
    private String id;
    private String nama;
    private String idPerusahaan;
    private String idParent;
    /**
     * Kept as a String rather than a boolean, so callers decide which text counts as a flag value.
     */
    private String isActive;
    private String idDivisi;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getIdPerusahaan() {
        return idPerusahaan;
    }

    public void setIdPerusahaan(String idPerusahaan) {
        this.idPerusahaan = idPerusahaan;
    }

    public String getIdParent() {
        return idParent;
    }

    public void setIdParent(String idParent) {
        this.idParent = idParent;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIdDivisi() {
        return idDivisi;
    }

    public void setIdDivisi(String idDivisi) {
        this.idDivisi = idDivisi;
    }
}
