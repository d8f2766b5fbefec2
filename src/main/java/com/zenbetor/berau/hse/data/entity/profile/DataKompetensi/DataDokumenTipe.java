/*
 * Holds a document type with its name, description and an optional update value, and packs it into
 * an Android Parcel in one fixed field order that the Parcel constructor reads back.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class DataDokumenTipe implements Parcelable {

        private String id;
        private String nama;
        private String deskripsi;
        private Long tanggalUpdate;

    /**
     * Returns 0 because none of the fields carries a file descriptor.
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
        dest.writeValue(this.tanggalUpdate);
    }

    protected DataDokumenTipe(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.deskripsi = in.readString();
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild single instances and
     * typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<DataDokumenTipe> CREATOR = new Parcelable.Creator<DataDokumenTipe>() {
        @Override
        public DataDokumenTipe createFromParcel(Parcel source) {
            return new DataDokumenTipe(source);
        }

        @Override
        public DataDokumenTipe[] newArray(int size) {
            return new DataDokumenTipe[size];
        }
    };
}
