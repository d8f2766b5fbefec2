/*
 * Holds a record with an id, nama, deskripsi and isActive flag, and passes it between Android
 * components as a Parcelable. Lombok builds equals, hashCode and toString from all four fields.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class DataJenisKegiatan implements Parcelable {
    private Integer id;

    private String nama;
    private String deskripsi;

    private Integer isActive;

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public Integer getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public DataJenisKegiatan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so a null id or isActive survives the round trip
     * without a separate presence byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.nama);
        dest.writeString(this.deskripsi);
        dest.writeValue(this.isActive);
    }

    /**
     * Reads in the write order id, nama, deskripsi, isActive; the casts rely on writeValue having
     * stored an Integer or null.
     */
    protected DataJenisKegiatan(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nama = in.readString();
        this.deskripsi = in.readString();
        this.isActive = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<DataJenisKegiatan> CREATOR =
            new Parcelable.Creator<DataJenisKegiatan>() {
                @Override
                public DataJenisKegiatan createFromParcel(Parcel source) {
                    return new DataJenisKegiatan(source);
                }

                @Override
                public DataJenisKegiatan[] newArray(int size) {
                    return new DataJenisKegiatan[size];
                }
            };
}
