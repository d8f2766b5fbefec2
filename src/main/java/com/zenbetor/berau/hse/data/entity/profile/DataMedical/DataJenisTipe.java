/*
 * Mutable holder linking an id, name, description and nullable Long update value to a
 * DataDokumenTipe and a DataStatus, with plain getters and setters; no equals is declared, so two
 * instances compare by identity.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataMedical;

public class DataJenisTipe {

    /**
     * Package access, so code in this package can read or change these fields without the setters.
     */
    String id;
    String nama;
    private DataDokumenTipe mDokumenTipe;
    String deskripsi;
    Long tanggalUpdate;
    private DataStatus mStatus;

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

    public DataDokumenTipe getmDokumenTipe() {
        return mDokumenTipe;
    }

    public void setmDokumenTipe(DataDokumenTipe mDokumenTipe) {
        this.mDokumenTipe = mDokumenTipe;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public Long getTanggalUpdate() {
        return tanggalUpdate;
    }

    public void setTanggalUpdate(Long tanggalUpdate) {
        this.tanggalUpdate = tanggalUpdate;
    }

    public DataStatus getmStatus() {
        return mStatus;
    }

    public void setmStatus(DataStatus mStatus) {
        this.mStatus = mStatus;
    }
}
