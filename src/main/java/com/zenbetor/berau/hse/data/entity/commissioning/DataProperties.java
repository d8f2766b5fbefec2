/*
 * Carries seven string settings for a commissioning data item and lets them cross Android
 * component boundaries as a Parcelable. Lombok supplies accessors, equality, toString, an empty
 * constructor and a seven-argument constructor. writeToParcel and the protected Parcel constructor
 * form a pair that must stay in step: each field is written and read back in one fixed order.
 * CREATOR is how Android rebuilds instances from that stream.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class DataProperties implements Parcelable {

    /**
     * Lombok's all-args constructor takes its arguments in this declaration order, so reordering
     * these fields changes that constructor's parameter order.
     */
    private String hiddenDependsOnAttribute;
    private String isNotNull;
    private String notNullDependsOnAttribute;
    private String notNullDependsOnOperator;
    private String hiddenDependsOnValue;
    private String notNullDependsOnValue;
    private String hiddenDependsOnOperator;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The write order is neither alphabetical nor grouped by prefix; the Parcel constructor
        // below reads in exactly this order, so any change here must be copied there.
        dest.writeString(this.hiddenDependsOnAttribute);
        dest.writeString(this.isNotNull);
        dest.writeString(this.notNullDependsOnAttribute);
        dest.writeString(this.notNullDependsOnOperator);
        dest.writeString(this.hiddenDependsOnValue);
        dest.writeString(this.notNullDependsOnValue);
        dest.writeString(this.hiddenDependsOnOperator);
    }

    protected DataProperties(android.os.Parcel in) {
        this.hiddenDependsOnAttribute = in.readString();
        this.isNotNull = in.readString();
        this.notNullDependsOnAttribute = in.readString();
        this.notNullDependsOnOperator = in.readString();
        this.hiddenDependsOnValue = in.readString();
        this.notNullDependsOnValue = in.readString();
        this.hiddenDependsOnOperator = in.readString();
    }

    public static final Parcelable.Creator<DataProperties> CREATOR = new Parcelable.Creator<DataProperties>() {
        @Override
        public DataProperties createFromParcel(android.os.Parcel source) {
            return new DataProperties(source);
        }

        @Override
        public DataProperties[] newArray(int size) {
            return new DataProperties[size];
        }
    };
}
