/*
 * Carries the reporterToken, picToken and evaluatorToken strings, which Gson reads from JSON and
 * which pass between Android components as a Parcel.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Entity
 */

public class DataToken implements Parcelable {

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "pelaporToken")
    private String reporterToken;

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "picToken")
    private String picToken;

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "evaluatorToken")
    private String evaluatorToken;

    public DataToken() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; because all three are plain
     * strings with no type check, reordering either side would silently swap the tokens.
     */
    protected DataToken(Parcel in) {
        this.reporterToken = in.readString();
        this.picToken = in.readString();
        this.evaluatorToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reporterToken);
        dest.writeString(this.picToken);
        dest.writeString(this.evaluatorToken);
    }

    /**
     * Parcel.readParcelable and createTypedArrayList use this to rebuild instances.
     */
    public static final Parcelable.Creator<DataToken> CREATOR = new Parcelable.Creator<DataToken>() {
        @Override
        public DataToken createFromParcel(Parcel source) {return new DataToken(source); }

        @Override
        public DataToken[] newArray(int size) {
            return new DataToken[size];
        }
    };
}
