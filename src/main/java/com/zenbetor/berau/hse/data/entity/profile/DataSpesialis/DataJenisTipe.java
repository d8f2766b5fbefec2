/*
 * Holds a named type with a description, a nullable update timestamp and references to a document
 * type and a status, through plain getters and setters.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataSpesialis;

/**
 * Not Parcelable, and DataSpesialis.writeToParcel skips its mJenisTipe field, so an instance of
 * this class does not survive a DataSpesialis parcel round trip.
 */
public class DataJenisTipe {
    /**
     * id, nama, deskripsi and tanggalUpdate have package access, so classes in this package can
     * set them directly, bypassing the setters.
     */
    String id;
    String nama;

    private DataDokumenTipe mDokumenTipe;

    String deskripsi;
    /**
     * This is a boxed Long, so null means no timestamp was set, and unboxing it unchecked throws
     * NullPointerException.
     */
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
