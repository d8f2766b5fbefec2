/*
 * Holds a four-field type record and round-trips it through an Android Parcel, with writeToParcel
 * and the Parcel constructor sharing one field order.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

class DataKaryawanTipe implements Parcelable {
    private String id;
    private String nama;
    private String deskripsi;
    private Long tanggalUpdate;


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nama);
        dest.writeString(this.deskripsi);
        // The timestamp is written last with writeValue, which accepts a null Long, so the reading
        // constructor must also read it last.
        dest.writeValue(this.tanggalUpdate);
    }

    public DataKaryawanTipe() {

    }

    protected DataKaryawanTipe(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.deskripsi = in.readString();
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataKaryawanTipe> CREATOR = new Parcelable.Creator<DataKaryawanTipe>() {
        @Override
        public DataKaryawanTipe createFromParcel(Parcel source) {
            return new DataKaryawanTipe(source);
        }

        @Override
        public DataKaryawanTipe[] newArray(int size) {
            return new DataKaryawanTipe[size];
        }
    };
}
