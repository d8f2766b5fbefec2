/*
 * Holds one coaching topic row for Gson mapping and for Parcelable transfer between Android
 * components. Besides the topic's code, name, date and revision, it carries the id, file name and
 * file path of the linked BeGems document. The parcel constructor reads the nine fields in the
 * same order that writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity.coaching.SQLite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Coaching topic from the offline master data (coaching_topic), with its BeGems document.
 */
@Getter
@Setter
public class DataCoachingTopic implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("topicCode")
    private String topicCode;

    @Expose
    @SerializedName("topicName")
    private String topicName;

    /**
     * The date is kept as the raw string from the source, so nothing here parses or checks its
     * format.
     */
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("revision")
    private String revision;

    @Expose
    @SerializedName("active")
    private Integer active;

    @Expose
    @SerializedName("documentBeGemsId")
    private Integer documentBeGemsId;

    @Expose
    @SerializedName("filename")
    private String filename;

    /**
     * filepath and filename are plain strings, so joining them into a usable location is left to
     * the caller.
     */
    @Expose
    @SerializedName("filepath")
    private String filepath;

    public DataCoachingTopic() {
    }

    /**
     * Integer fields go through readValue and String fields through readString, mirroring the
     * write calls one for one. Adding a field means inserting its read and its write at the same
     * position.
     */
    protected DataCoachingTopic(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.topicCode = in.readString();
        this.topicName = in.readString();
        this.date = in.readString();
        this.revision = in.readString();
        this.active = (Integer) in.readValue(Integer.class.getClassLoader());
        this.documentBeGemsId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.filename = in.readString();
        this.filepath = in.readString();
    }

    /**
     * Writes id, topicCode, topicName, date, revision, active, documentBeGemsId, filename and
     * filepath in that order. writeValue and writeString both accept null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.topicCode);
        dest.writeString(this.topicName);
        dest.writeString(this.date);
        dest.writeString(this.revision);
        dest.writeValue(this.active);
        dest.writeValue(this.documentBeGemsId);
        dest.writeString(this.filename);
        dest.writeString(this.filepath);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild topics and topic arrays from a parcel.
     */
    public static final Creator<DataCoachingTopic> CREATOR = new Creator<DataCoachingTopic>() {
        @Override
        public DataCoachingTopic createFromParcel(Parcel source) {
            return new DataCoachingTopic(source);
        }

        @Override
        public DataCoachingTopic[] newArray(int size) {
            return new DataCoachingTopic[size];
        }
    };
}
