/*
 * Holds a category record (id, name, description, update timestamp, type) and lets it cross
 * Android component or process boundaries by flattening it into a Parcel and rebuilding it through
 * CREATOR, while Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class DataJabatanKategori implements Parcelable {
    private String id;
    private String nama;
    private String deskripsi;
    private Long tanggalUpdate;
    private String tipe;

    public DataJabatanKategori() {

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
        // writeValue is used instead of writeLong because the boxed Long may be null; it writes a
        // type tag first, so readValue gives back null for an absent timestamp.
        dest.writeValue(this.tanggalUpdate);
        dest.writeString(this.tipe);
    }

    protected DataJabatanKategori(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.deskripsi = in.readString();
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
        this.tipe = in.readString();
    }

    public static final Parcelable.Creator<DataJabatanKategori> CREATOR = new Parcelable.Creator<DataJabatanKategori>() {
        @Override
        public DataJabatanKategori createFromParcel(Parcel source) {
            return new DataJabatanKategori(source);
        }

        @Override
        public DataJabatanKategori[] newArray(int size) {
            return new DataJabatanKategori[size];
        }
    };
}
