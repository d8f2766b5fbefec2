/*
 * Holds a golden rule's id and name. Gson fills it from JSON, and it is rebuilt from a Parcel when
 * passed between Android components, so writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Golden rule, from the offline master data (m_goldenrule) or from the server.
 */
@Getter
@Setter
public class DataGoldenRule implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    public DataGoldenRule() {
    }

    /**
     * Reads id, then name, in the order writeToParcel writes them; readValue gives back null for
     * an id that was written as null.
     */
    protected DataGoldenRule(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<DataGoldenRule> CREATOR = new Creator<DataGoldenRule>() {
        @Override
        public DataGoldenRule createFromParcel(Parcel source) {
            return new DataGoldenRule(source);
        }

        @Override
        public DataGoldenRule[] newArray(int size) {
            return new DataGoldenRule[size];
        }
    };
}
