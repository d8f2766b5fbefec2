/*
 * Holds eleven string fields, a DataStatus, an update timestamp, three more strings and a
 * DataPerusahaanTipe, and is Parcelable so it can pass between Android components. The Parcel
 * constructor reads all seventeen fields in the sequence writeToParcel writes them. Because
 * strings are interleaved with nested Parcelables and a boxed Long, both lists must change
 * together. Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class DataPerusahaan implements Parcelable {

    private String id, code, nama, alamat, alamatKota, alamatKodepos, telpKodeNegara, telpPrefix, telp, email, npwp;
    private DataStatus mStatus;
    private Long tanggalUpdate;
    private String urlDokumen, urlKode, codePerusahaan;
    private DataPerusahaanTipe perusahaanTipe;

    // Parcelling
    protected DataPerusahaan(Parcel in){
        this.id = in.readString();
        this.code = in.readString();
        this.nama = in.readString();
        this.alamat = in.readString();
        this.alamatKota = in.readString();
        this.alamatKodepos = in.readString();
        this.telpKodeNegara = in.readString();
        this.telpPrefix = in.readString();
        this.telp = in.readString();
        this.email = in.readString();
        this.npwp = in.readString();
        // The class loader lets the Parcel find the nested type's Creator; this read must sit at
        // the same position as the matching writeParcelable.
        this.mStatus = in.readParcelable(DataStatus.class.getClassLoader());
        // readValue mirrors writeValue, which records a type tag, so a null tanggalUpdate comes
        // back as null rather than failing as a primitive long read would.
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
        this.urlDokumen = in.readString();
        this.urlKode = in.readString();
        this.codePerusahaan = in.readString();
        this.perusahaanTipe = in.readParcelable(DataPerusahaanTipe.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.nama);
        dest.writeString(this.alamat);
        dest.writeString(this.alamatKota);
        dest.writeString(this.alamatKodepos);
        dest.writeString(this.telpKodeNegara);
        dest.writeString(this.telpPrefix);
        dest.writeString(this.telp);
        dest.writeString(this.email);
        dest.writeString(this.npwp);
        dest.writeParcelable(this.mStatus, flags);
        dest.writeValue(this.tanggalUpdate);
        dest.writeString(this.urlDokumen);
        dest.writeString(this.urlKode);
        dest.writeString(this.codePerusahaan);
        dest.writeParcelable(this.perusahaanTipe, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays.
     */
    public static final Creator<DataPerusahaan> CREATOR = new Creator<DataPerusahaan>() {
        @Override
        public DataPerusahaan createFromParcel(Parcel in) {
            return new DataPerusahaan(in);
        }

        @Override
        public DataPerusahaan[] newArray(int size) {
            return new DataPerusahaan[size];
        }
    };


}
