/*
 * Carries a value record that can hold an integer, a decimal or date string, two free strings, or
 * a content id and token, along with the DataAttribute it belongs to, and makes it Parcelable.
 * Lombok adds accessors, equality and toString. Fields are written and read in one fixed order,
 * with the nested attribute parceled last.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DataValue implements Parcelable {
    private Integer id;
    private Integer numericValue;
    /**
     * decimalValue and dateValue stay raw strings; nothing in this class parses them.
     */
    private String decimalValue;
    private String dateValue;
    private String stringValue1;
    private String stringValue2;
    private String contentValueId;
    private String contentValueToken;
    private DataAttribute attribute;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.numericValue);
        dest.writeString(this.decimalValue);
        dest.writeString(this.dateValue);
        dest.writeString(this.stringValue1);
        dest.writeString(this.stringValue2);
        dest.writeString(this.contentValueId);
        dest.writeString(this.contentValueToken);
        // writeParcelable stores the attribute's class name before its data, or a null marker, so
        // the constructor can rebuild it or get null back.
        dest.writeParcelable(this.attribute, flags);
    }

    protected DataValue(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numericValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.decimalValue = in.readString();
        this.dateValue = in.readString();
        this.stringValue1 = in.readString();
        this.stringValue2 = in.readString();
        this.contentValueId = in.readString();
        this.contentValueToken = in.readString();
        // DataAttribute's class loader is what resolves the stored class name when the nested
        // object is rebuilt.
        this.attribute = in.readParcelable(DataAttribute.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataValue> CREATOR = new Parcelable.Creator<DataValue>() {
        @Override
        public DataValue createFromParcel(Parcel source) {
            return new DataValue(source);
        }

        @Override
        public DataValue[] newArray(int size) {
            return new DataValue[size];
        }
    };
}
