/*
 * Holds one type record linked to a DataCategory, chooses a status background from its active
 * flag, and flattens itself into a Parcel so it can pass between Android components. The Parcel
 * constructor, reached through CREATOR, must read fields in exactly the order writeToParcel writes
 * them.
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
 * The type Type class.
 */
@Data
public class DataType implements Parcelable {

    private Integer id;
    private DataCategory category;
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
        // isActive is unboxed here, so it must be non-null; true yields bg_rounded and false
        // yields bg_rounded_red.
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
        // writeValue stores a type tag with the value, so a null id or isActive round-trips as
        // null.
        dest.writeValue(this.id);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.isActive);
    }

    protected DataType(Parcel in) {
        // Reads mirror the writes one for one; reordering either side hands each field another
        // field's bytes.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.category = in.readParcelable(DataCategory.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataType> CREATOR = new Parcelable.Creator<DataType>() {
        @Override
        public DataType createFromParcel(Parcel source) {
            return new DataType(source);
        }

        @Override
        public DataType[] newArray(int size) {
            return new DataType[size];
        }
    };
}
