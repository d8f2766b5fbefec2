/*
 * Holds one checklist item definition, with an active flag and a sort order, and passes it between
 * Android components as a Parcelable. The protected constructor, called by CREATOR, reads fields
 * in the order writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import lombok.Data;

@Data
public class DataChecklist implements Parcelable {
    private Integer id;
    private String name;
    private String description;
    private boolean isActive;
    private Integer sortOrder;

    protected DataChecklist(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        // The primitive flag travels as a single byte, any non-zero value reading as true.
        isActive = in.readByte() != 0;
        sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<DataChecklist> CREATOR = new Creator<DataChecklist>() {
        @Override
        public DataChecklist createFromParcel(Parcel in) {
            return new DataChecklist(in);
        }

        @Override
        public DataChecklist[] newArray(int size) {
            return new DataChecklist[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeValue(id);
        parcel.writeString(name);
        parcel.writeString(description);
        // Writes 1 for true and 0 for false, matching the byte read in the constructor.
        parcel.writeByte((byte) (isActive ? 1 : 0));
        parcel.writeValue(sortOrder);
    }
}
