/*
 * Holds one unit record (id, code, expiry date, number, category, type strings and an active flag)
 * and makes it Parcelable so it can pass between Android components. Lombok adds accessors,
 * equality, an empty constructor and an all-fields constructor taking arguments in declaration
 * order. getStatusColor turns the flag into a background drawable, and the parcel write and read
 * must list the fields in the same order.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DataUnitDummy implements Parcelable {
    private Integer id;
    private String sidCode;
    private String expiredDate;
    private String numberUnit;
    private String category;
    private String type;
    private String typeDetail;
    /**
     * Boxed, so it can be null, and writeValue carries that null through a parcel unchanged.
     */
    private Boolean isActive;

    public Drawable getStatusColor(Context context) {
        Drawable drawable;

        // The flag is unboxed here, so it must be non-null before this call; true picks bg_rounded
        // and false picks bg_rounded_red.
        if (isActive) {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded_red);
        }

        return drawable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: the Parcel constructor reads id, the six strings, then
        // isActive in exactly this sequence, and any mismatch shifts every later field.
        dest.writeValue(this.id);
        dest.writeString(this.sidCode);
        dest.writeString(this.expiredDate);
        dest.writeString(this.numberUnit);
        dest.writeString(this.category);
        dest.writeString(this.type);
        dest.writeString(this.typeDetail);
        dest.writeValue(this.isActive);
    }

    protected DataUnitDummy(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sidCode = in.readString();
        this.expiredDate = in.readString();
        this.numberUnit = in.readString();
        this.category = in.readString();
        this.type = in.readString();
        this.typeDetail = in.readString();
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataUnitDummy> CREATOR = new Parcelable.Creator<DataUnitDummy>() {
        @Override
        public DataUnitDummy createFromParcel(Parcel source) {
            return new DataUnitDummy(source);
        }

        @Override
        public DataUnitDummy[] newArray(int size) {
            return new DataUnitDummy[size];
        }
    };
}
