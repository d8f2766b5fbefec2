/*
 * Carries a position type record with the same five fields and parcel layout as the category class
 * above, written out by writeToParcel and rebuilt by the Parcel constructor through CREATOR.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class DataJabatanTipe implements Parcelable {
    private String id;

    private String nama;

    private String deskripsi;

    private Long tanggalUpdate;

    private String tipe;

    public DataJabatanTipe() {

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
        // The nullable Long goes through writeValue so a missing timestamp survives the round trip
        // as null rather than failing on unboxing.
        dest.writeValue(this.tanggalUpdate);
        dest.writeString(this.tipe);
    }

    protected DataJabatanTipe(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.deskripsi = in.readString();
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
        this.tipe = in.readString();
    }

    /**
     * Android finds this public static field by its exact name when it rebuilds the object from a
     * Parcel, so it must keep this name.
     */
    public static final Parcelable.Creator<DataJabatanTipe> CREATOR = new Parcelable.Creator<DataJabatanTipe>() {
        @Override
        public DataJabatanTipe createFromParcel(Parcel source) {
            return new DataJabatanTipe(source);
        }

        @Override
        public DataJabatanTipe[] newArray(int size) {
            return new DataJabatanTipe[size];
        }
    };
}
