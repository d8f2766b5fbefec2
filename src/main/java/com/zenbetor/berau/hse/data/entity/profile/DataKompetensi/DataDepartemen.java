/*
 * Holds a department record as a Lombok @Data bean and flattens it into an Android Parcel so it
 * can be passed between components. writeToParcel and the Parcel constructor must handle the six
 * fields in the same order, because a Parcel is read by position; the CREATOR rebuilds an instance
 * through that constructor.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class DataDepartemen implements Parcelable {

        private String id;
        private String nama;
        private DataPerusahaan mPerusahaan;
        private DataParent parent;
        private String isActive;
        private DataDivisi mDivisi;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nama);
        // Nested objects are written with their class name so the reader can find the matching
        // CREATOR; a null reference is written as a marker and comes back as null.
        dest.writeParcelable(this.mPerusahaan, flags);
        dest.writeParcelable(this.parent, flags);
        dest.writeString(this.isActive);
        dest.writeParcelable(this.mDivisi, flags);
    }

    protected DataDepartemen(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.mPerusahaan = in.readParcelable(DataPerusahaan.class.getClassLoader());
        this.parent = in.readParcelable(DataParent.class.getClassLoader());
        this.isActive = in.readString();
        this.mDivisi = in.readParcelable(DataDivisi.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataDepartemen> CREATOR = new Parcelable.Creator<DataDepartemen>() {
        @Override
        public DataDepartemen createFromParcel(Parcel source) {
            return new DataDepartemen(source);
        }

        @Override
        public DataDepartemen[] newArray(int size) {
            return new DataDepartemen[size];
        }
    };
}
