/*
 * Holds one license record with two timestamps and several text fields, and lets it travel between
 * Android components as a Parcelable. Lombok supplies getters, setters, toString and field-wise
 * equals/hashCode. Writing to and reading from the Parcel use one fixed field order.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.util.Helper;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class DataLicense implements Parcelable {

    @Setter
    private String jenis;

    @Setter
    private String kode;

    @Setter
    private Long tanggalTerbit;

    @Setter
    private Long tanggalKadaluarsa;

    @Setter
    private String deskripsi;

    @Setter
    private String status;

    /**
     * Prefixes the formatted tanggalKadaluarsa with a fixed label, formatting it through Helper
     * with the pattern dd MMMM yyyy.
     */
    public String getExpiredDateLabel() {
        return "EXPIRED : " + Helper.convertTimestampToMyPattern(tanggalKadaluarsa, "dd MMMM yyyy");
    }

    public DataLicense() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jenis);
        dest.writeString(this.kode);
        // writeValue tags each Long with its type, so a null timestamp survives the round trip,
        // which a plain writeLong could not carry.
        dest.writeValue(this.tanggalTerbit);
        dest.writeValue(this.tanggalKadaluarsa);
        dest.writeString(this.deskripsi);
        dest.writeString(this.status);
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them; swapping two reads would
     * put values into the wrong fields.
     */
    protected DataLicense(Parcel in) {
        this.jenis = in.readString();
        this.kode = in.readString();
        this.tanggalTerbit = (Long) in.readValue(Long.class.getClassLoader());
        this.tanggalKadaluarsa = (Long) in.readValue(Long.class.getClassLoader());
        this.deskripsi = in.readString();
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataLicense> CREATOR = new Creator<DataLicense>() {
        @Override
        public DataLicense createFromParcel(Parcel source) {
            return new DataLicense(source);
        }

        @Override
        public DataLicense[] newArray(int size) {
            return new DataLicense[size];
        }
    };
}
