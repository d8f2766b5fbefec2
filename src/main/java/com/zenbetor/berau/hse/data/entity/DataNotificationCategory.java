/*
 * Code-and-name pair that classifies a notification and is parceled inside DataNotification; its
 * code drives the icon choice in DataNotification.getIcon.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class DataNotificationCategory implements Parcelable {
    private String code;
    private String name;

    public DataNotificationCategory() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    /**
     * Reads code then name, the same order writeToParcel writes them; readString returns null
     * where null was written, so both fields may come back null.
     */
    protected DataNotificationCategory(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataNotificationCategory> CREATOR = new Creator<DataNotificationCategory>() {
        @Override
        public DataNotificationCategory createFromParcel(Parcel source) {
            return new DataNotificationCategory(source);
        }

        @Override
        public DataNotificationCategory[] newArray(int size) {
            return new DataNotificationCategory[size];
        }
    };
}
