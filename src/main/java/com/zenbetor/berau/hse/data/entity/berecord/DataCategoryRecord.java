/*
 * Holds a BeRecord category, parsed from JSON by Gson and sent between Android components as a
 * Parcelable. writeToParcel and the parcel constructor share one field order (id, name,
 * description, isActive), and CREATOR rebuilds instances through that constructor.
 */
package com.zenbetor.berau.hse.data.entity.berecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A BeRecord category, or a BeRecord type picked as penalty.
 */
@Getter
@Setter
public class DataCategoryRecord implements Parcelable {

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
    @SerializedName("isActive")
    private Boolean isActive;

    public DataCategoryRecord() {
    }

    protected DataCategoryRecord(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        // Read as a Boolean through readValue, so a null isActive stays null instead of becoming
        // false.
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the parcel constructor; a mismatch makes every read after
        // it land on the wrong field.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.isActive);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataCategoryRecord> CREATOR = new Creator<DataCategoryRecord>() {
        @Override
        public DataCategoryRecord createFromParcel(Parcel source) {
            return new DataCategoryRecord(source);
        }

        @Override
        public DataCategoryRecord[] newArray(int size) {
            return new DataCategoryRecord[size];
        }
    };
}
