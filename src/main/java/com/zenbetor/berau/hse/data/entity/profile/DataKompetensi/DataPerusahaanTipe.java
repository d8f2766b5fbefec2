/*
 * Holds an id, name, description and nullable Long update value, and carries them between Android
 * components through a Parcel. equals and hashCode compare all four fields by value, null-safely,
 * so two copies unparcelled separately match when every field matches. writeToParcel and the
 * Parcel constructor must list the fields in the same order, because a Parcel stores no names and
 * is read back strictly in sequence.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private, and its only constructor takes a Parcel, so instances come from CREATOR or from
 * code in this package or a subclass.
 */
class DataPerusahaanTipe implements Parcelable {

    private String id;
    private String nama;
    private String deskripsi;
    private Long tanggalUpdate;

    /**
     * equals calls this on the other object, so a subclass that overrides it can refuse to equal a
     * plain instance and equality stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DataPerusahaanTipe;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DataPerusahaanTipe)) return false;
        final DataPerusahaanTipe other = (DataPerusahaanTipe) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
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
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 59 + hash, with 43 standing for null; with all
        // fields null the result runs 1, 102, 6061, 357642, 21100921.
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
        return result;
    }

    public void setDeskripsi(final String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setNama(final String nama) {
        this.nama = nama;
    }

    public void setTanggalUpdate(final Long tanggalUpdate) {
        this.tanggalUpdate = tanggalUpdate;
    }

    public String toString() {
        return "DataPerusahaanTipe(id=" + this.getId() + ", nama=" + this.getNama() + ", deskripsi=" + this.getDeskripsi() + ", tanggalUpdate=" + this.getTanggalUpdate() + ")";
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nama);
        dest.writeString(this.deskripsi);
        // writeValue writes a type tag and accepts null, which writeLong could not carry for this
        // boxed Long.
        dest.writeValue(this.tanggalUpdate);
    }

    protected DataPerusahaanTipe(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.deskripsi = in.readString();
        // Reads in exactly the write order; the cast gives back null when null was written.
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * The framework finds this field by name when unparcelling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Parcelable.Creator<DataPerusahaanTipe> CREATOR = new Parcelable.Creator<DataPerusahaanTipe>() {
        @Override
        public DataPerusahaanTipe createFromParcel(Parcel source) {
            return new DataPerusahaanTipe(source);
        }

        @Override
        public DataPerusahaanTipe[] newArray(int size) {
            return new DataPerusahaanTipe[size];
        }
    };
}
