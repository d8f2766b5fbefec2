/*
 * Describes a type detail linked to a DataBrand rather than a category, with the same active-flag
 * drawable choice and the same field-by-field Parcel round trip. writeToParcel and the protected
 * constructor form a pair: both walk id, brand, name, description and isActive in that order, and
 * CREATOR is the static field Android looks up to rebuild instances.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;

import lombok.Data;

/**
 * The class type Type detail.
 */
@Data
public class DataTypeDetail implements Parcelable {

    private Integer id;
    private DataBrand brand;
    private String name;
    private String description;
    private Boolean isActive;
    /**
     * Gets the status background.
     *
     * @param context the context
     * @return the status background
     */
    public Drawable getStatusColor(Context context) {
        // A null isActive fails on unboxing, so callers need it set; false selects the red rounded
        // background.
        if(isActive)
            return ContextCompat.getDrawable(context, R.drawable.bg_rounded);
        else
            return ContextCompat.getDrawable(context, R.drawable.bg_rounded_red);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeValue(this.id);
        // The brand is written with its class name, so the read below needs a loader that can
        // resolve DataBrand.
        dest.writeParcelable(this.brand, flags);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.isActive);
    }

    protected DataTypeDetail(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.brand = in.readParcelable(DataBrand.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataTypeDetail> CREATOR = new Parcelable.Creator<DataTypeDetail>() {
        @Override
        public DataTypeDetail createFromParcel(Parcel source) {
            return new DataTypeDetail(source);
        }

        @Override
        public DataTypeDetail[] newArray(int size) {
            return new DataTypeDetail[size];
        }
    };
}
