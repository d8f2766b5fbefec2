/*
 * Holds an item's id, name and attribute list. Gson fills it from JSON, and it is passed between
 * Android components as a Parcel that carries only the id and name.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A BeEnviro item or sub-item, with the attributes a report fills for it. The attributes are
 * not parcelled.
 */
@Getter
@Setter
public class DataItem implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Not written to the Parcel, so on an unparcelled copy this list is null.
     */
    @Expose
    @SerializedName("itemAttributes")
    private List<DataFormBeEnviroDinamis> itemAttributes;

    public DataItem() {
    }

    /**
     * Reads id, then name, in the order writeToParcel writes them; a change to one side must be
     * made to the other as well.
     */
    protected DataItem(Parcel in) {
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

    public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
        @Override
        public DataItem createFromParcel(Parcel source) {
            return new DataItem(source);
        }

        @Override
        public DataItem[] newArray(int size) {
            return new DataItem[size];
        }
    };
}
