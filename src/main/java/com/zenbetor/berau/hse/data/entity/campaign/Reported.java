/*
 * Holds a report entry, made of an id and the report text, and carries it across Android Parcels.
 * Instances come from the two-argument constructor or from CREATOR, since there is no no-argument
 * constructor. writeToParcel, readFromParcel and the Parcel constructor all use the order id and
 * then text.
 */
package com.zenbetor.berau.hse.data.entity.campaign;

import android.os.Parcel;
import android.os.Parcelable;

public class Reported implements Parcelable {
    private Integer id;
    private String contentReport;

    public void setContentReport(final String contentReport) {
        this.contentReport = contentReport;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getContentReport() {
        return contentReport;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the id so that null is preserved. writeString also handles a null
        // contentReport.
        dest.writeValue(this.id);
        dest.writeString(this.contentReport);
    }

    /**
     * Overwrites both fields of this instance in place. It must read from a position where
     * writeToParcel output begins.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.contentReport = source.readString();
    }

    /**
     * Stores both arguments directly, with no checks, so either one may be null.
     */
    public Reported(Integer id, String contentReport) {
        this.id = id;
        this.contentReport = contentReport;
    }

    protected Reported(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contentReport = in.readString();
    }

    public static final Parcelable.Creator<Reported> CREATOR = new Parcelable.Creator<Reported>() {
        @Override
        public Reported createFromParcel(Parcel source) {
            return new Reported(source);
        }

        @Override
        public Reported[] newArray(int size) {
            return new Reported[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
