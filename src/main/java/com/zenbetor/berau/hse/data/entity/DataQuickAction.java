/*
 * Holds a quick action's id, name and description, filled by Gson from JSON and passed between
 * Android components as a Parcel.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Quick action of a hazard report (m_quick_action).
 */
@Getter
@Setter
public class DataQuickAction implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    public DataQuickAction() {
    }

    /**
     * Reads id, name and description in the order writeToParcel writes them; readValue keeps a
     * null id, and readString keeps null texts.
     */
    protected DataQuickAction(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
    }

    /**
     * Writes the id with writeValue rather than writeInt, so a null id is written as it is and
     * never unboxed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel.
     */
    public static final Creator<DataQuickAction> CREATOR = new Creator<DataQuickAction>() {
        @Override
        public DataQuickAction createFromParcel(Parcel source) {
            return new DataQuickAction(source);
        }

        @Override
        public DataQuickAction[] newArray(int size) {
            return new DataQuickAction[size];
        }
    };
}
