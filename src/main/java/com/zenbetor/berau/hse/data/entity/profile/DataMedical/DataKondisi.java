/*
 * Holds six values, an id, name, description, nullable Long update value, category and a second id
 * string, and sends them between Android components as a Parcel through CREATOR. Its only
 * constructor takes a Parcel, so outside this package or a subclass an instance can come only from
 * unparcelling. equals and hashCode use all six fields, so mutating one through a setter after
 * placing the object in a hash collection breaks lookups.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataMedical;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has the same fields as DataStatus in DataKompetensi, but the instanceof check in equals keeps
 * the two types from ever comparing equal.
 */
public class DataKondisi implements Parcelable {

    private String id;
    private String nama;
    private String deskripsi;
    private Long tanggalUpdate;
    private String category;
    private String idStatus;

    /**
     * Checked on the other object, so a subclass that narrows equality by overriding this keeps
     * equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DataKondisi;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DataKondisi)) return false;
        final DataKondisi other = (DataKondisi) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe check: two nulls match, null against a value does not.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$nama = this.getNama();
        final Object other$nama = other.getNama();
        if (this$nama == null ? other$nama != null : !this$nama.equals(other$nama)) return false;
        final Object this$deskripsi = this.getDeskripsi();
        final Object other$deskripsi = other.getDeskripsi();
        if (this$deskripsi == null ? other$deskripsi != null : !this$deskripsi.equals(other$deskripsi))
            return false;
        final Object this$tanggalUpdate = this.getTanggalUpdate();
        final Object other$tanggalUpdate = other.getTanggalUpdate();
        if (this$tanggalUpdate == null ? other$tanggalUpdate != null : !this$tanggalUpdate.equals(other$tanggalUpdate))
            return false;
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) return false;
        final Object this$idStatus = this.getIdStatus();
        final Object other$idStatus = other.getIdStatus();
        if (this$idStatus == null ? other$idStatus != null : !this$idStatus.equals(other$idStatus)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 59 + hash, with 43 for null; all six null gives 1,
        // 102, 6061, 357642, 21100921, 1244954382.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $nama = this.getNama();
        result = result * PRIME + ($nama == null ? 43 : $nama.hashCode());
        final Object $deskripsi = this.getDeskripsi();
        result = result * PRIME + ($deskripsi == null ? 43 : $deskripsi.hashCode());
        final Object $tanggalUpdate = this.getTanggalUpdate();
        result = result * PRIME + ($tanggalUpdate == null ? 43 : $tanggalUpdate.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $idStatus = this.getIdStatus();
        result = result * PRIME + ($idStatus == null ? 43 : $idStatus.hashCode());
        return result;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setDeskripsi(final String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIdStatus(final String idStatus) {
        this.idStatus = idStatus;
    }

    public void setNama(final String nama) {
        this.nama = nama;
    }

    /**
     * Setters accept null without checks; the null then takes part in equals, hashCode, toString
     * and parcelling.
     */
    public void setTanggalUpdate(final Long tanggalUpdate) {
        this.tanggalUpdate = tanggalUpdate;
    }

    /**
     * String concatenation prints null fields as the word null rather than failing.
     */
    public String toString() {
        return "DataKondisi(id=" + this.getId() + ", nama=" + this.getNama() + ", deskripsi=" + this.getDeskripsi() + ", tanggalUpdate=" + this.getTanggalUpdate() + ", category=" + this.getCategory() + ", idStatus=" + this.getIdStatus() + ")";
    }

    public String getId() {
        return this.id;
    }

    public String getNama() {
        return this.nama;
    }

    public String getDeskripsi() {
        return this.deskripsi;
    }

    public Long getTanggalUpdate() {
        return this.tanggalUpdate;
    }

    public String getCategory() {
        return this.category;
    }

    public String getIdStatus() {
        return this.idStatus;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nama);
        dest.writeString(this.deskripsi);
        // writeValue adds a type tag, so the nullable Long, including null, survives the trip.
        dest.writeValue(this.tanggalUpdate);
        dest.writeString(this.category);
        dest.writeString(this.idStatus);
    }

    protected DataKondisi(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.deskripsi = in.readString();
        // Reads in the exact order written; a mismatch would shift every later field.
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
        this.category = in.readString();
        this.idStatus = in.readString();
    }

    /**
     * The framework looks up this public static field by name to rebuild instances.
     */
    public static final Parcelable.Creator<DataKondisi> CREATOR = new Parcelable.Creator<DataKondisi>() {
        @Override
        public DataKondisi createFromParcel(Parcel source) {
            return new DataKondisi(source);
        }

        @Override
        public DataKondisi[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new DataKondisi[size];
        }
    };
}
