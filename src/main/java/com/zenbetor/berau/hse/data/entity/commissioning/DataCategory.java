/*
 * Holds a category record and passes it between Android components as a Parcelable. writeToParcel
 * emits id, name, description and isActive in that order, and the protected constructor, called by
 * CREATOR, reads them back in the same order; getStatusColor maps the active flag to one of two
 * background drawables.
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
public class DataCategory implements Parcelable {
    private Integer id;
    private String name;
    private String description;
    private Boolean isActive;

    protected DataCategory(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<DataCategory> CREATOR = new Creator<DataCategory>() {
        @Override
        public DataCategory createFromParcel(Parcel in) {
            return new DataCategory(in);
        }

        @Override
        public DataCategory[] newArray(int size) {
            return new DataCategory[size];
        }
    };

    /**
     * Requires a non-null isActive; true gives bg_rounded, false gives bg_rounded_red.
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
        // writeValue stores a type tag ahead of each boxed value, so a null id or isActive is
        // restored as null by readValue.
        parcel.writeValue(id);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeValue(isActive);
    }
}
