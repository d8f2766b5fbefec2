/*
 * Holds one observation tool, parsed from JSON by Gson and carried between Android components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order that writeToParcel
 * writes them, and CREATOR calls that constructor, so the two field lists must change together.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Observation tool (m_tools_obs_lookup). buffer is the geotagging search distance used with
 * this tool.
 */
@Getter
@Setter
public class DataToolsPengamatan implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("parentId")
    private Integer parentId;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("shortName")
    private String shortName;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("sortOrder")
    private Integer sortOrder;

    /**
     * Nullable Double, so it goes through writeValue and readValue, which keeps a null buffer
     * distinct from 0.0.
     */
    @Expose
    @SerializedName("buffer")
    private Double buffer;

    public DataToolsPengamatan() {
    }

    protected DataToolsPengamatan(Parcel in) {
        // readValue returns the boxed value or null, matching writeValue, so a missing id survives
        // the round trip as null.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.description = in.readString();
        this.sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buffer = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * The order here is the wire layout: id, parentId, four strings, sortOrder, buffer. Inserting
     * a field here but not in the constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.parentId);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.description);
        dest.writeValue(this.sortOrder);
        dest.writeValue(this.buffer);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, for example from Intent extras;
     * newArray backs typed array unparceling.
     */
    public static final Creator<DataToolsPengamatan> CREATOR = new Creator<DataToolsPengamatan>() {
        @Override
        public DataToolsPengamatan createFromParcel(Parcel source) {
            return new DataToolsPengamatan(source);
        }

        @Override
        public DataToolsPengamatan[] newArray(int size) {
            return new DataToolsPengamatan[size];
        }
    };
}
