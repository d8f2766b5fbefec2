/*
 * Holds a brand record, including its nested DataType, and passes it between Android components as
 * a Parcelable. writeToParcel emits id, type, name, description and isActive in that order, and
 * the protected constructor, reached through CREATOR, reads them back in the same order.
 * getStatusColor maps the active flag to a background drawable.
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

@Data
public class DataBrand implements Parcelable {
    private Integer id;
    private DataType type;
    private String name;
    private String description;
    private Boolean isActive;
    /**
     * Read order must mirror writeToParcel; swapping any two reads misaligns every later field.
     */
    protected DataBrand(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readParcelable(DataType.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<DataBrand> CREATOR = new Creator<DataBrand>() {
        @Override
        public DataBrand createFromParcel(Parcel in) {
            return new DataBrand(in);
        }

        @Override
        public DataBrand[] newArray(int size) {
            return new DataBrand[size];
        }
    };

    /**
     * Returns a drawable, bg_rounded when active and bg_rounded_red otherwise; isActive must be
     * non-null because the if unboxes it.
     */
    public Drawable getStatusColor(Context context) {
        if (this.isActive) {
            return ContextCompat.getDrawable(context, R.drawable.bg_rounded);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.bg_rounded_red);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeValue(id);
        parcel.writeParcelable(type, i);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeValue(isActive);
    }
}
