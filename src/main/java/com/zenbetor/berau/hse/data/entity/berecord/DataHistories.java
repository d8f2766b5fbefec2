/*
 * Carries one history entry (id, date, action, output, note) across Android component boundaries
 * as a Parcelable. writeToParcel and the Parcel constructor must use one field order, and CREATOR
 * rebuilds instances through that constructor. Lombok adds setters, getters, equals/hashCode and
 * toString.
 */
package com.zenbetor.berau.hse.data.entity.berecord;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Setter
public class DataHistories implements Parcelable {

    @Getter
    private Integer id;
    @Getter
    private String date;
    @Getter
    private String action;
    @Getter
    private String output;
    @Getter
    private String note;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeInt so that a null id survives the round trip;
        // readValue then gives null back.
        dest.writeValue(this.id);
        dest.writeString(this.date);
        dest.writeString(this.action);
        dest.writeString(this.output);
        dest.writeString(this.note);
    }

    protected DataHistories(Parcel in) {
        // The read order mirrors writeToParcel exactly, so swapping two readString calls would
        // silently move, say, note into action.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date = in.readString();
        this.action = in.readString();
        this.output = in.readString();
        this.note = in.readString();
    }

    public static final Parcelable.Creator<DataHistories> CREATOR = new Parcelable.Creator<DataHistories>() {
        @Override
        public DataHistories createFromParcel(Parcel source) {
            return new DataHistories(source);
        }

        @Override
        public DataHistories[] newArray(int size) {
            return new DataHistories[size];
        }
    };
}
