/*
 * Holds a report object's id, name and data source id. The name comes from the JSON key "nama" and
 * the source id from "idSumberdata". Instances are filled by Gson and passed between Android
 * components as a Parcel.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Report object (m_obyek). dataSourceId is the report source it belongs to.
 */
@Getter
@Setter
public class DataObject implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("nama")
    private String name;

    @Expose
    @SerializedName("idSumberdata")
    private Integer dataSourceId;

    public DataObject() {
    }

    /**
     * Reads id, name and dataSourceId in the order writeToParcel writes them; the two Integers use
     * readValue, so a null id or source id survives the trip.
     */
    protected DataObject(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.dataSourceId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.dataSourceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances from a Parcel.
     */
    public static final Creator<DataObject> CREATOR = new Creator<DataObject>() {
        @Override
        public DataObject createFromParcel(Parcel source) {
            return new DataObject(source);
        }

        @Override
        public DataObject[] newArray(int size) {
            return new DataObject[size];
        }
    };
}
