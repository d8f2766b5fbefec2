/*
 * Holds one person's record (identity strings, a blacklist flag, and lists of licenses and track
 * records) so Android can pass it between components as a Parcel. Lombok generates a no-argument
 * constructor, setters for every field, per-field getters, and equals, hashCode and toString built
 * from all fields. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, and rebuilds each list through its element type's CREATOR, so the two methods must always
 * change together.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Entity
 */

@NoArgsConstructor
@EqualsAndHashCode
@ToString
@Setter
public class DataSid implements Parcelable {


    @Getter
    private Integer id;

    @Getter
    private String sidCode;

    @Getter
    private String nama;

    @Getter
    private String namaPerusahaan;

    @Getter
    private String jabatanStruktural;

    @Getter
    private String jabatanFungsional;

    @Getter
    private Boolean isBlacklisted;

    /**
     * Starts as an empty list when built with the no-argument constructor; the Parcel constructor
     * replaces it with whatever was read, which is null if a null list was written.
     */
    @Getter
    private ArrayList<DataLicense> licenses = new ArrayList<>();

    @Getter
    private ArrayList<DataTrackRecord> trackRecords = new ArrayList<>();

    @Getter
    private String dedicateSite;

    @Getter
    private String sidCodePath;

    protected DataSid(Parcel in) {
        // readValue is paired with writeValue for the Integer and Boolean fields, so a null
        // written out comes back as null instead of a primitive default.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sidCode = in.readString();
        this.nama = in.readString();
        this.namaPerusahaan = in.readString();
        this.jabatanStruktural = in.readString();
        this.jabatanFungsional = in.readString();
        this.isBlacklisted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.licenses = in.createTypedArrayList(DataLicense.CREATOR);
        this.trackRecords = in.createTypedArrayList(DataTrackRecord.CREATOR);
        this.dedicateSite = in.readString();
        this.sidCodePath = in.readString();
    }

    public static final Creator<DataSid> CREATOR = new Creator<DataSid>() {
        @Override
        public DataSid createFromParcel(Parcel source) {return new DataSid(source); }

        @Override
        public DataSid[] newArray(int size) {
            return new DataSid[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.sidCode);
        dest.writeString(this.nama);
        dest.writeString(this.namaPerusahaan);
        dest.writeString(this.jabatanStruktural);
        dest.writeString(this.jabatanFungsional);
        dest.writeValue(this.isBlacklisted);
        dest.writeTypedList(this.licenses);
        dest.writeTypedList(this.trackRecords);
        dest.writeString(this.dedicateSite);
        dest.writeString(this.sidCodePath);
    }
}
