/*
 * Holds one OAK activity, the first step of the OAK chain, for Gson mapping and Parcelable
 * transfer. It has only id, name and description, with no parent id. The parcel constructor reads
 * these three fields in the same order that writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * OAK activity (m_oak_activity), the first step of the OAK activity chain.
 */
@Getter
@Setter
public class DataActivity implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    public DataActivity() {
    }

    /**
     * The read order must match writeToParcel: id, then name, then description. readValue returns
     * a null id as null.
     */
    protected DataActivity(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
    }

    /**
     * writeValue keeps the Integer id nullable, and writeString accepts a null name or
     * description.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild activities and activity arrays from a parcel.
     */
    public static final Creator<DataActivity> CREATOR = new Creator<DataActivity>() {
        @Override
        public DataActivity createFromParcel(Parcel source) {
            return new DataActivity(source);
        }

        @Override
        public DataActivity[] newArray(int size) {
            return new DataActivity[size];
        }
    };
}
