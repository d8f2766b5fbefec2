/*
 * Holds a functional position with its type, category and company links and an optional update
 * value, and passes it through an Android Parcel. The seven fields are written and read in one
 * matching order, so changing the order on only one side shifts every later read.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class DataJabatanFungsional  implements Parcelable {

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
        dest.writeParcelable(this.mJabatanTipe, flags);
        dest.writeValue(this.tanggalUpdate);
        // The flags argument is passed on so that nested objects are written in the same context
        // as this one.
        dest.writeParcelable(this.mJabatanKategori, flags);
        dest.writeParcelable(this.mPerusahaan, flags);
    }

    protected DataJabatanFungsional(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.deskripsi = in.readString();
        this.mJabatanTipe = in.readParcelable(DataJabatanTipe.class.getClassLoader());
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
        // Each nested read supplies its class's loader so the stored class name can be resolved,
        // and it must come after the tanggalUpdate read to match the write order.
        this.mJabatanKategori = in.readParcelable(DataJabatanKategori.class.getClassLoader());
        this.mPerusahaan = in.readParcelable(DataPerusahaan.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataJabatanFungsional> CREATOR = new Parcelable.Creator<DataJabatanFungsional>() {
        @Override
        public DataJabatanFungsional createFromParcel(Parcel source) {
            return new DataJabatanFungsional(source);
        }

        @Override
        public DataJabatanFungsional[] newArray(int size) {
            // The returned array holds only nulls; the framework fills it with instances.
            return new DataJabatanFungsional[size];
        }
    };
}
