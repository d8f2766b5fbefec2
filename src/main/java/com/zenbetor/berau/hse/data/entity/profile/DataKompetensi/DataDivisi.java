/*
 * Holds a division record with its company, status and update value, and moves it through an
 * Android Parcel using one field order shared by the write and read methods.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class DataDivisi implements Parcelable {
        private String id;
        private String nama;
        private DataPerusahaan mPerusahaan;
        private DataStatus mStatus;
        private Long tanggalUpdate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nama);
        dest.writeParcelable(this.mPerusahaan, flags);
        dest.writeParcelable(this.mStatus, flags);
        // writeValue keeps a null tanggalUpdate distinct from zero, which writeLong could not do;
        // the reader casts the returned object back to Long.
        dest.writeValue(this.tanggalUpdate);
    }

    protected DataDivisi(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.mPerusahaan = in.readParcelable(DataPerusahaan.class.getClassLoader());
        this.mStatus = in.readParcelable(DataStatus.class.getClassLoader());
        // This read must stay last, matching the write order, since reading out of step shifts
        // every later value.
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataDivisi> CREATOR = new Parcelable.Creator<DataDivisi>() {
        @Override
        public DataDivisi createFromParcel(Parcel source) {
            return new DataDivisi(source);
        }

        @Override
        public DataDivisi[] newArray(int size) {
            return new DataDivisi[size];
        }
    };
}
