/*
 * Carries a working permit's working type, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR rebuilds the object from that stream.
 */
package com.zenbetor.berau.hse.data.entity.workingpermit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenbetor.berau.hse.data.entity.DataLookUp;

import lombok.Getter;
import lombok.Setter;

/**
 * A working type of a working permit, with its category.
 */
@Getter
@Setter
public class DataWorkingType implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("category")
    private DataLookUp category;

    public DataWorkingType() {
    }

    /**
     * Reads in the order writeToParcel wrote: id, name, description, category. Reading one field
     * out of order would shift every later value.
     */
    protected DataWorkingType(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        // Read with DataLookUp's class loader, matching the writeParcelable call that stores the
        // category.
        this.category = in.readParcelable(DataLookUp.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null id survive the round trip, which writeInt would not.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeParcelable(this.category, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataWorkingType> CREATOR = new Creator<DataWorkingType>() {
        @Override
        public DataWorkingType createFromParcel(Parcel source) {
            return new DataWorkingType(source);
        }

        @Override
        public DataWorkingType[] newArray(int size) {
            return new DataWorkingType[size];
        }
    };
}
