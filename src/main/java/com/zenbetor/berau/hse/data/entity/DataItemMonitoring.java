/*
 * Carries one monitoring item, with id, process instance id, name, description, a nested header
 * and a rev number, and passes it between Android components as a Parcelable. Nullable Integers
 * are parceled as a presence byte followed by the int. The constructor must read fields in the
 * same order that writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DataItemMonitoring implements Parcelable {
    private Integer id;
    private String processInstanceId;
    private String name;
    private String description;
    private DataItemMonitoringHeader header;
    private Integer rev;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeader(DataItemMonitoringHeader header) {
        this.header = header;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setRev(Integer rev) {
        this.rev = rev;
    }

    public Integer getId() {
        return id;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public DataItemMonitoringHeader getHeader() {
        return header;
    }

    public Integer getRev() {
        return rev;
    }

    public DataItemMonitoring() {
    }

    /**
     * Reads a presence byte before each Integer: 0 means null and no int follows, while any other
     * value means an int follows.
     */
    protected DataItemMonitoring(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        processInstanceId = in.readString();
        name = in.readString();
        description = in.readString();
        // Uses the header class's loader so the nested Parcelable can be found on rebuild.
        header = in.readParcelable(DataItemMonitoringHeader.class.getClassLoader());
        if (in.readByte() == 0) {
            rev = null;
        } else {
            rev = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null id writes just byte 0, while id 42 writes byte 1 and then 42.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(processInstanceId);
        dest.writeString(name);
        dest.writeString(description);
        // writeParcelable also accepts a null header, and readParcelable then returns null.
        dest.writeParcelable(header, flags);
        if (rev == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rev);
        }
    }

    public static final Creator<DataItemMonitoring> CREATOR = new Creator<DataItemMonitoring>() {
        @Override
        public DataItemMonitoring createFromParcel(Parcel in) {
            return new DataItemMonitoring(in);
        }

        @Override
        public DataItemMonitoring[] newArray(int size) {
            return new DataItemMonitoring[size];
        }
    };

    /**
     * String conversion yields only name, or null when name is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}
