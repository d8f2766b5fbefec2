/*
 * Holds one record of five object references, String fields and three nullable Long timestamps,
 * with an expiry label and Android Parcel support. kondisi is a plain String here and is parceled
 * as the fourteenth and last value, after mSites. CREATOR rebuilds instances through the protected
 * Parcel constructor, which is the only constructor declared and reads back what writeToParcel
 * wrote.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataSpesialis;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.util.Helper;

public class DataSpesialis implements Parcelable {
    /**
     * id, deskripsi and tanggalUpdate have package access, while the other fields are private and
     * reached through their accessors.
     */
    String id;



    private DataPerusahaan mPerusahaan;
    /**
     * Resolves to the DataKaryawan and DataJenisTipe classes of this package, since neither is
     * imported.
     */
    private DataKaryawan mKaryawan;
    private DataJenisTipe mJenisTipe;
    private DataDokumenTipe mDokumenTipe;
    private String kode;
    private Long tanggalTerbit;
    /**
     * Nullable expiry timestamp read by getExpiredDateLabel. It is parceled with writeValue so
     * that null survives the round trip.
     */
    private Long tanggalKadaluarsa;
    String deskripsi;
    private String reminder;
    private DataStatus mStatus;
    Long tanggalUpdate;
    private String urlDokumen;
    private String bidang;
    private String peringatan;
    private String pjo;
    private String dic;
    private String mSites;
    /**
     * A String, unlike DataMedical's DataKondisi field, so it can go through writeString and be
     * kept in the parcel.
     */
    private String kondisi;

    /**
     * Prefixes "EXPIRED : " to tanggalKadaluarsa, which Helper formats as a two-digit day, the
     * full month name and a four-digit year. What appears for a null timestamp is decided by
     * Helper.
     */
    public String getExpiredDateLabel() {
        return "EXPIRED : " + Helper.convertTimestampToMyPattern(tanggalKadaluarsa, "dd MMMM yyyy");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DataPerusahaan getmPerusahaan() {
        return mPerusahaan;
    }

    public void setmPerusahaan(DataPerusahaan mPerusahaan) {
        this.mPerusahaan = mPerusahaan;
    }

    public DataKaryawan getmKaryawan() {
        return mKaryawan;
    }

    public void setmKaryawan(DataKaryawan mKaryawan) {
        this.mKaryawan = mKaryawan;
    }

    public DataJenisTipe getmJenisTipe() {
        return mJenisTipe;
    }

    public void setmJenisTipe(DataJenisTipe mJenisTipe) {
        this.mJenisTipe = mJenisTipe;
    }

    public DataDokumenTipe getmDokumenTipe() {
        return mDokumenTipe;
    }

    public void setmDokumenTipe(DataDokumenTipe mDokumenTipe) {
        this.mDokumenTipe = mDokumenTipe;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public Long getTanggalTerbit() {
        return tanggalTerbit;
    }

    public void setTanggalTerbit(Long tanggalTerbit) {
        this.tanggalTerbit = tanggalTerbit;
    }

    public Long getTanggalKadaluarsa() {
        return tanggalKadaluarsa;
    }

    public void setTanggalKadaluarsa(Long tanggalKadaluarsa) {
        this.tanggalKadaluarsa = tanggalKadaluarsa;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public DataStatus getmStatus() {
        return mStatus;
    }

    public void setmStatus(DataStatus mStatus) {
        this.mStatus = mStatus;
    }

    public Long getTanggalUpdate() {
        return tanggalUpdate;
    }

    public void setTanggalUpdate(Long tanggalUpdate) {
        this.tanggalUpdate = tanggalUpdate;
    }

    public String getUrlDokumen() {
        return urlDokumen;
    }

    public void setUrlDokumen(String urlDokumen) {
        this.urlDokumen = urlDokumen;
    }

    public String getBidang() {
        return bidang;
    }

    public void setBidang(String bidang) {
        this.bidang = bidang;
    }

    public String getPeringatan() {
        return peringatan;
    }

    public void setPeringatan(String peringatan) {
        this.peringatan = peringatan;
    }

    public String getPjo() {
        return pjo;
    }

    public void setPjo(String pjo) {
        this.pjo = pjo;
    }

    public String getDic() {
        return dic;
    }

    public void setDic(String dic) {
        this.dic = dic;
    }

    public String getmSites() {
        return mSites;
    }

    public void setmSites(String mSites) {
        this.mSites = mSites;
    }

    /**
     * The kondisi accessors take and return the raw String, and no set of allowed values is
     * enforced here.
     */
    public String getKondisi() {
        return kondisi;
    }

    public void setKondisi(String kondisi) {
        this.kondisi = kondisi;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one by one. Any change
     * here needs the same change there, or every later value shifts. mPerusahaan, mKaryawan,
     * mJenisTipe, mDokumenTipe and mStatus are not written, so a copy rebuilt from a
     * parcel has them null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.kode);
        dest.writeValue(this.tanggalTerbit);
        dest.writeValue(this.tanggalKadaluarsa);
        dest.writeString(this.deskripsi);
        dest.writeString(this.reminder);
        dest.writeValue(this.tanggalUpdate);
        dest.writeString(this.urlDokumen);
        dest.writeString(this.bidang);
        dest.writeString(this.peringatan);
        dest.writeString(this.pjo);
        dest.writeString(this.dic);
        dest.writeString(this.mSites);
        dest.writeString(this.kondisi);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel read for read: readString for each String and readValue cast to Long
     * for the timestamps, which yields null when null was written, with kondisi last. Reading in
     * another order or skipping one read shifts every later field.
     */
    protected DataSpesialis(Parcel in) {
        this.id = in.readString();
        this.kode = in.readString();
        this.tanggalTerbit = (Long) in.readValue(Long.class.getClassLoader());
        this.tanggalKadaluarsa = (Long) in.readValue(Long.class.getClassLoader());
        this.deskripsi = in.readString();
        this.reminder = in.readString();
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
        this.urlDokumen = in.readString();
        this.bidang = in.readString();
        this.peringatan = in.readString();
        this.pjo = in.readString();
        this.dic = in.readString();
        this.mSites = in.readString();
        this.kondisi = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR field. createFromParcel calls the Parcel
     * constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<DataSpesialis> CREATOR = new Creator<DataSpesialis>() {
        @Override
        public DataSpesialis createFromParcel(Parcel source) {
            return new DataSpesialis(source);
        }

        @Override
        public DataSpesialis[] newArray(int size) {
            return new DataSpesialis[size];
        }
    };
}
