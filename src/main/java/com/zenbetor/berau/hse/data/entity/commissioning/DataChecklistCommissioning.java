/*
 * Pairs a checklist item with two tick flags, requesterCheck and picCheck, and passes them between
 * Android components as a Parcelable. The nested DataChecklist is written with writeParcelable and
 * rebuilt through its own CREATOR when read back.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import lombok.Data;

@Data
public class DataChecklistCommissioning implements Parcelable {
    private Integer id;
    private DataChecklist item;
    private boolean requesterCheck;
    private boolean picCheck;

    protected DataChecklistCommissioning(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        // The DataChecklist class loader lets readParcelable find that class's CREATOR; a null
        // item written by writeParcelable reads back as null.
        item = in.readParcelable(DataChecklist.class.getClassLoader());
        requesterCheck = in.readByte() != 0;
        picCheck = in.readByte() != 0;
    }

    public static final Creator<DataChecklistCommissioning> CREATOR = new Creator<DataChecklistCommissioning>() {
        @Override
        public DataChecklistCommissioning createFromParcel(Parcel in) {
            return new DataChecklistCommissioning(in);
        }

        @Override
        public DataChecklistCommissioning[] newArray(int size) {
            return new DataChecklistCommissioning[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeValue(id);
        parcel.writeParcelable(item, i);
        // requesterCheck must be written before picCheck, because the constructor reads the two
        // bytes in that order.
        parcel.writeByte((byte) (requesterCheck ? 1 : 0));
        parcel.writeByte((byte) (picCheck ? 1 : 0));
    }
}
