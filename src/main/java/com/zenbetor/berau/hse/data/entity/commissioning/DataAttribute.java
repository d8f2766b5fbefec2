/*
 * Describes one attribute for Gson mapping and Parcelable transfer. The nested DataProperties
 * object travels inside the same parcel. The parcel constructor reads the five fields in the same
 * order that writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The attribute a commissioning or SIB value belongs to: its name, value type (e.g. "string"),
 * sort order and hide/required dependency properties.
 */
@Getter
@Setter
public class DataAttribute implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * type is a free string, for example "string", and nothing here restricts its values.
     */
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * sortOrder is an Integer, so it can be null, and whoever sorts attributes by it must handle
     * that.
     */
    @Expose
    @SerializedName("sortOrder")
    private Integer sortOrder;

    @Expose
    @SerializedName("properties")
    private DataProperties properties;

    public DataAttribute() {
    }

    /**
     * Reads id, name, type, sortOrder and properties, in the same order as writeToParcel.
     * properties is read with the DataProperties class loader, so that class must be Parcelable. A
     * null written by writeParcelable reads back as null.
     */
    protected DataAttribute(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.type = in.readString();
        this.sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.properties = in.readParcelable(DataProperties.class.getClassLoader());
    }

    /**
     * Writes the nested properties with the same flags, so it is flattened inline after sortOrder.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeValue(this.sortOrder);
        dest.writeParcelable(this.properties, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild attributes and attribute arrays from a parcel.
     */
    public static final Creator<DataAttribute> CREATOR = new Creator<DataAttribute>() {
        @Override
        public DataAttribute createFromParcel(Parcel source) {
            return new DataAttribute(source);
        }

        @Override
        public DataAttribute[] newArray(int size) {
            return new DataAttribute[size];
        }
    };
}
