/*
 * Holds a survey master, parsed from JSON by Gson and passed as a Parcelable. The parcel
 * constructor reads id, name and imageId in the order that writeToParcel writes them, and CREATOR
 * uses that constructor. Adding a field therefore means editing both places at the same position.
 */
package com.zenbetor.berau.hse.data.entity.besurvey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The master of a survey: its id, name and pop-up image file id.
 */
@Getter
@Setter
public class DataMaster implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("imageId")
    private Integer imageId;

    public DataMaster() {
    }

    protected DataMaster(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        // imageId is a boxed Integer read with readValue, so a survey without an image keeps null
        // rather than 0.
        this.imageId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.imageId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataMaster> CREATOR = new Creator<DataMaster>() {
        @Override
        public DataMaster createFromParcel(Parcel source) {
            return new DataMaster(source);
        }

        @Override
        public DataMaster[] newArray(int size) {
            return new DataMaster[size];
        }
    };
}
