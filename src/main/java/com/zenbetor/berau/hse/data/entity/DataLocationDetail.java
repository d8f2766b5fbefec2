/*
 * Holds a sub-location's id, name, abbreviation and active flag as set by Gson or by setters, and
 * moves it between Android components as a Parcel.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Sub-location picked from the offline master data (m_lokasi rows under a location). Name and abbreviation come
 * from the nama and singkatan columns.
 */
@Getter
@Setter
public class DataLocationDetail implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("abbreviation")
    private String abbreviation;

    /**
     * Stored as an Integer flag exactly as received; nothing here converts or checks it.
     */
    @Expose
    @SerializedName("isActive")
    private Integer isActive;

    public DataLocationDetail() {
    }

    /**
     * Mirror of writeToParcel: id, name, abbreviation, isActive. Parcel data carries no field
     * names, so the two methods must list the fields in the same order, or values land in the
     * wrong fields.
     */
    protected DataLocationDetail(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.abbreviation = in.readString();
        this.isActive = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.abbreviation);
        dest.writeValue(this.isActive);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DataLocationDetail> CREATOR = new Creator<DataLocationDetail>() {
        @Override
        public DataLocationDetail createFromParcel(Parcel source) {
            return new DataLocationDetail(source);
        }

        @Override
        public DataLocationDetail[] newArray(int size) {
            return new DataLocationDetail[size];
        }
    };
}
