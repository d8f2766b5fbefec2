/*
 * Holds one coaching position row so Gson can map it from JSON and Android components can pass it
 * to each other as a Parcelable. Lombok generates the getters and setters. The parcel constructor
 * reads the five fields back in the same order that writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity.coaching.SQLite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Coachee position from the offline master data (coaching_position).
 */
@Getter
@Setter
public class DataCoachingPosition implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * isActive is an Integer flag rather than a boolean, so it stays null when Gson finds no such
     * key.
     */
    @Expose
    @SerializedName("isActive")
    private Integer isActive;

    @Expose
    @SerializedName("sidDepartmentId")
    private Integer sidDepartmentId;

    public DataCoachingPosition() {
    }

    /**
     * The read order must match writeToParcel exactly: id, name, description, isActive,
     * sidDepartmentId. Swapping any two reads would shift every later field. readValue returns a
     * null Integer as null.
     */
    protected DataCoachingPosition(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.isActive = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sidDepartmentId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.isActive);
        dest.writeValue(this.sidDepartmentId);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by reflection to rebuild single instances and arrays
     * from a parcel.
     */
    public static final Creator<DataCoachingPosition> CREATOR = new Creator<DataCoachingPosition>() {
        @Override
        public DataCoachingPosition createFromParcel(Parcel source) {
            return new DataCoachingPosition(source);
        }

        @Override
        public DataCoachingPosition[] newArray(int size) {
            return new DataCoachingPosition[size];
        }
    };
}
