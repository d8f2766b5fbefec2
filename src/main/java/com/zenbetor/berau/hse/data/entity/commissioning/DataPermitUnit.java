/*
 * Pairs a unit with its list of result entries and flattens both into a Parcel. The no-args
 * constructor builds an empty instance to fill through setters, while CREATOR rebuilds one from a
 * Parcel.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DataPermitUnit implements Parcelable {

    private DataUnit unit;
    private List<DataPermitUnitResult> results;

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.unit, flags);
        dest.writeList(this.results);
    }

    protected DataPermitUnit(Parcel in) {
        this.unit = in.readParcelable(DataUnit.class.getClassLoader());
        // The list is created before readList fills it, so results is non-null after unparceling,
        // even when a null list was written.
        this.results = new ArrayList<DataPermitUnitResult>();
        in.readList(this.results, DataPermitUnitResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataPermitUnit> CREATOR = new Parcelable.Creator<DataPermitUnit>() {
        public DataPermitUnit createFromParcel(Parcel source) {return new DataPermitUnit(source);}

        public DataPermitUnit[] newArray(int size) {return new DataPermitUnit[size];}
    };

}
