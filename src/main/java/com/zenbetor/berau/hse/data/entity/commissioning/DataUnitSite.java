/*
 * Holds one site record with an id, full and short names, an active flag and centre coordinates
 * kept as strings, and makes it Parcelable for passing between Android components. Lombok adds
 * accessors, equality and toString. getStatusColor maps the flag to a green or red rectangular
 * background, and the parcel write and read must list fields in the same order.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;

import lombok.Data;

@Data
public class DataUnitSite implements Parcelable {
    private Integer id;
    private String name;
    private String shortName;
    private Boolean isActive;
    private String centerLatitude;
    private String centerLongitude;

    public Drawable getStatusColor(Context context) {
        Drawable drawable;

        // isActive must be non-null here because the test unboxes it.
        if (isActive) {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rectangular_green);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rectangular_red);
        }

        return drawable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        // Here the flag sits between shortName and centerLatitude, and the Parcel constructor
        // reads it at that same position.
        dest.writeValue(this.isActive);
        dest.writeString(this.centerLatitude);
        dest.writeString(this.centerLongitude);
    }

    /**
     * Reads fields in writeToParcel's order; readValue gives back the boxed Integer or Boolean, or
     * null when null was written.
     */
    protected DataUnitSite(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.shortName = in.readString();
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.centerLatitude = in.readString();
        this.centerLongitude = in.readString();
    }

    public static final Parcelable.Creator<DataUnitSite> CREATOR = new Parcelable.Creator<DataUnitSite>() {
        @Override
        public DataUnitSite createFromParcel(Parcel source) {
            return new DataUnitSite(source);
        }

        @Override
        public DataUnitSite[] newArray(int size) {
            return new DataUnitSite[size];
        }
    };
}
