/*
 * Carries one comment string, read from JSON key komentar by Gson and passed between Android
 * components as a Parcelable.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataComment implements Parcelable {

    @SerializedName("komentar")
    @Expose
    private String comment;

    public DataComment() {
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in the parcel; the Parcel constructor below must read it back the
        // same way.
        dest.writeString(this.comment);
    }

    protected DataComment(Parcel in) {
        this.comment = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<DataComment> CREATOR = new Parcelable.Creator<DataComment>() {
        @Override
        public DataComment createFromParcel(Parcel source) {
            return new DataComment(source);
        }

        @Override
        public DataComment[] newArray(int size) {
            return new DataComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
