/*
 * Holds a quality standard header's id and name, filled by Gson from JSON and passed between
 * Android components as a Parcel.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Header of a BeEnviro quality standard; reports are looked up by its id.
 */
@Getter
@Setter
public class DataItemMonitoringHeader implements Parcelable {

    /**
     * Boxed so a missing id stays null; writeValue and readValue keep that null across the Parcel.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    public DataItemMonitoringHeader() {
    }

    /**
     * Fields are read in the order writeToParcel writes them, id then name; reordering only one
     * side shifts every value read.
     */
    protected DataItemMonitoringHeader(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds the object.
     */
    public static final Creator<DataItemMonitoringHeader> CREATOR = new Creator<DataItemMonitoringHeader>() {
        @Override
        public DataItemMonitoringHeader createFromParcel(Parcel source) {
            return new DataItemMonitoringHeader(source);
        }

        @Override
        public DataItemMonitoringHeader[] newArray(int size) {
            return new DataItemMonitoringHeader[size];
        }
    };
}
