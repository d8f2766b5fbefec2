/*
 * Describes a structural position record that nests a type, a category and a company object, and
 * carries the whole graph through a Parcel: writeToParcel flattens the fields and children in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class DataJabatanStruktural implements Parcelable {
    private String id;
    private String nama;
    private String deskripsi;
    private DataJabatanTipe mJabatanTipe;
    private Long tanggalUpdate;
    private DataJabatanKategori mJabatanKategori;
    private DataPerusahaan mPerusahaan;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nama);
        dest.writeString(this.deskripsi);
        // writeParcelable stores the child's class name before its fields, so a null child is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.mJabatanTipe, flags);
        dest.writeValue(this.tanggalUpdate);
        dest.writeParcelable(this.mJabatanKategori, flags);
        dest.writeParcelable(this.mPerusahaan, flags);
    }

    protected DataJabatanStruktural(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.deskripsi = in.readString();
        // These reads must mirror writeToParcel line for line; adding, removing or swapping a
        // field on only one side shifts every later read onto the wrong data.
        this.mJabatanTipe = in.readParcelable(DataJabatanTipe.class.getClassLoader());
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
        this.mJabatanKategori = in.readParcelable(DataJabatanKategori.class.getClassLoader());
        this.mPerusahaan = in.readParcelable(DataPerusahaan.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataJabatanStruktural> CREATOR = new Parcelable.Creator<DataJabatanStruktural>() {
        @Override
        public DataJabatanStruktural createFromParcel(Parcel source) {
            return new DataJabatanStruktural(source);
        }

        @Override
        public DataJabatanStruktural[] newArray(int size) {
            return new DataJabatanStruktural[size];
        }
    };
}
