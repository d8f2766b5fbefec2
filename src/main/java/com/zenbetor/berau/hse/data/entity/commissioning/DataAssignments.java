/*
 * Adds a company relation to the inherited SID assignment and makes the whole object Parcelable.
 * Because the inherited fields are reached only through their accessors, both parcel methods go
 * through getters and setters and append companyRelation last.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

import lombok.Getter;
import lombok.Setter;

/**
 * An assignment of a commissioning: the SID assignment, with the company relation it falls under.
 */
@Getter
@Setter
public class DataAssignments extends com.zenbetor.berau.hse.data.entity.v2.DataAssignments implements Parcelable {

    /**
     * This field carries no Gson annotations, unlike the entity fields in the other files.
     */
    private DataRelation companyRelation;

    public DataAssignments() {
    }

    /**
     * Reads id, site, the update, publish and expiry date strings, the dedicated flag, description
     * and then companyRelation, matching the write order. Site and DataRelation are read with
     * their own class loaders, so both must be Parcelable.
     */
    protected DataAssignments(Parcel in) {
        setId((Integer) in.readValue(Integer.class.getClassLoader()));
        setSite(in.readParcelable(Site.class.getClassLoader()));
        setUpdateDate(in.readString());
        setPublishDate(in.readString());
        setExpiryDate(in.readString());
        // The flag travels as one byte, and any non-zero value reads back as true.
        setDedicated(in.readByte() != 0);
        setDescription(in.readString());
        this.companyRelation = in.readParcelable(DataRelation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeParcelable(getSite(), flags);
        dest.writeString(getUpdateDate());
        dest.writeString(getPublishDate());
        dest.writeString(getExpiryDate());
        // Writes 1 for dedicated and 0 otherwise, which the constructor maps back with != 0.
        dest.writeByte(isDedicated() ? (byte) 1 : (byte) 0);
        dest.writeString(getDescription());
        dest.writeParcelable(this.companyRelation, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataAssignments> CREATOR = new Creator<DataAssignments>() {
        @Override
        public DataAssignments createFromParcel(Parcel source) {
            return new DataAssignments(source);
        }

        @Override
        public DataAssignments[] newArray(int size) {
            return new DataAssignments[size];
        }
    };
}
