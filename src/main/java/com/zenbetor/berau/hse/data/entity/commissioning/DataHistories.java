/*
 * Holds one history entry, made of an id plus date, action, output and note as plain strings, and
 * makes it Parcelable. writeToParcel and the protected Parcel constructor must keep their five
 * fields in the same order, since a Parcel stores no field names.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DataHistories implements Parcelable {

    private Integer id;
    private String date;
    private String action;
    private String output;
    private String note;

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.date);
        dest.writeString(this.action);
        dest.writeString(this.output);
        dest.writeString(this.note);
    }

    protected DataHistories(Parcel in) {
        // The cast is needed because readValue returns Object, and an id written as null by
        // writeValue reads back as null.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date = in.readString();
        this.action = in.readString();
        this.output = in.readString();
        this.note = in.readString();
    }

    public static final Parcelable.Creator<DataHistories> CREATOR = new Parcelable.Creator<DataHistories>() {
        public DataHistories createFromParcel(Parcel source) {return new DataHistories(source);}

        public DataHistories[] newArray(int size) {return new DataHistories[size];}
    };

}
