/*
 * Holds one employee profile record as a Lombok data class and makes it Parcelable so it can be
 * passed between Android components. writeToParcel flattens every field in a fixed sequence, and
 * the Parcel constructor reads them back in exactly that sequence; nested profile objects travel
 * as their own Parcelables. CREATOR is the entry point Android uses to rebuild instances from a
 * Parcel, so the writer and the reader must change together.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields. Because an
 * explicit constructor is declared below, it adds no constructor, so this code creates instances
 * only from a Parcel.
 */
@Data
class DataKaryawan implements Parcelable {
    private String id;
    private String kode;
    private String kodeSid;
    private String nik;
    private DataPerusahaan mPerusahaan;
    private String nama,
            tanggalLahir,
            tempatLahir;
    private DataJabatanStruktural mJabatanStruktural;
    private DataJabatanFungsional mJabatanFungsional;
    private String mJabatanReserved;
    private String tanggalUpdate;
    private DataStatus mStatus;
    private String alamat,
            alamatKabupaten,
            alamatProvince,
            negara,
            telp,
            emergencyTelp,
            emergencyContactPerson,
            deskripsi;
    private DataKaryawanTipe mKaryawanTipe;
    private String email;
    private String urlFoto;
    private String urlKode;
    /**
     * Boxed Long rather than long so an absent value can stay null; that is why these two fields
     * use writeValue and readValue instead of writeLong.
     */
    private Long tanggalHariPertama;
    private Long tanggalHariTerakhir;
    private String alamatKota,
            alamatKodepos,
            alamatRt,
            alamatRw,
            alamatKelurahan,
            alamatKecamatan;
    private DataDepartemen mDepartemen;

    @Override
    public int describeContents() {
        // Zero reports that the flattened data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: adding, removing or reordering a field requires
        // the identical change in the Parcel constructor, or every later field is read from the
        // wrong position.
        dest.writeString(this.id);
        dest.writeString(this.kode);
        dest.writeString(this.kodeSid);
        dest.writeString(this.nik);
        // Flags are passed through so the nested object is written under the same context as its
        // parent; a null reference is written as null and read back as null.
        dest.writeParcelable(this.mPerusahaan, flags);
        dest.writeString(this.nama);
        dest.writeString(this.tanggalLahir);
        dest.writeString(this.tempatLahir);
        dest.writeParcelable(this.mJabatanStruktural, flags);
        dest.writeParcelable(this.mJabatanFungsional, flags);
        dest.writeString(this.mJabatanReserved);
        dest.writeString(this.tanggalUpdate);
        dest.writeParcelable(this.mStatus, flags);
        dest.writeString(this.alamat);
        dest.writeString(this.alamatKabupaten);
        dest.writeString(this.alamatProvince);
        dest.writeString(this.negara);
        dest.writeString(this.telp);
        dest.writeString(this.emergencyTelp);
        dest.writeString(this.emergencyContactPerson);
        dest.writeString(this.deskripsi);
        dest.writeParcelable(this.mKaryawanTipe, flags);
        dest.writeString(this.email);
        dest.writeString(this.urlFoto);
        dest.writeString(this.urlKode);
        // writeValue stores a type tag before the value, so a null Long survives the round trip.
        // writeLong would throw on unboxing null.
        dest.writeValue(this.tanggalHariPertama);
        dest.writeValue(this.tanggalHariTerakhir);
        dest.writeString(this.alamatKota);
        dest.writeString(this.alamatKodepos);
        dest.writeString(this.alamatRt);
        dest.writeString(this.alamatRw);
        dest.writeString(this.alamatKelurahan);
        dest.writeString(this.alamatKecamatan);
        dest.writeParcelable(this.mDepartemen, flags);
    }

    protected DataKaryawan(Parcel in) {
        this.id = in.readString();
        this.kode = in.readString();
        this.kodeSid = in.readString();
        this.nik = in.readString();
        // The nested type's own class loader is supplied so the Parcel can locate its CREATOR when
        // unmarshalling.
        this.mPerusahaan = in.readParcelable(DataPerusahaan.class.getClassLoader());
        this.nama = in.readString();
        this.tanggalLahir = in.readString();
        this.tempatLahir = in.readString();
        this.mJabatanStruktural = in.readParcelable(DataJabatanStruktural.class.getClassLoader());
        this.mJabatanFungsional = in.readParcelable(DataJabatanFungsional.class.getClassLoader());
        this.mJabatanReserved = in.readString();
        this.tanggalUpdate = in.readString();
        this.mStatus = in.readParcelable(DataStatus.class.getClassLoader());
        this.alamat = in.readString();
        this.alamatKabupaten = in.readString();
        this.alamatProvince = in.readString();
        this.negara = in.readString();
        this.telp = in.readString();
        this.emergencyTelp = in.readString();
        this.emergencyContactPerson = in.readString();
        this.deskripsi = in.readString();
        this.mKaryawanTipe = in.readParcelable(DataKaryawanTipe.class.getClassLoader());
        this.email = in.readString();
        this.urlFoto = in.readString();
        this.urlKode = in.readString();
        // readValue returns Object, so the cast is needed; it holds because writeToParcel wrote a
        // Long or null in this slot.
        this.tanggalHariPertama = (Long) in.readValue(Long.class.getClassLoader());
        this.tanggalHariTerakhir = (Long) in.readValue(Long.class.getClassLoader());
        this.alamatKota = in.readString();
        this.alamatKodepos = in.readString();
        this.alamatRt = in.readString();
        this.alamatRw = in.readString();
        this.alamatKelurahan = in.readString();
        this.alamatKecamatan = in.readString();
        this.mDepartemen = in.readParcelable(DataDepartemen.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to recreate parcelled instances. newArray only
     * allocates an array of the requested size, for example size 3 gives three null slots.
     */
    public static final Creator<DataKaryawan> CREATOR = new Creator<DataKaryawan>() {
        @Override
        public DataKaryawan createFromParcel(Parcel source) {
            return new DataKaryawan(source);
        }

        @Override
        public DataKaryawan[] newArray(int size) {
            return new DataKaryawan[size];
        }
    };
}
