/*
 * Holds one look-up value with its parent id, code, name, description and sort order. Gson fills
 * it from JSON, and it is passed between Android components as a Parcel.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A look-up value (GET /beats2/api/lookup), e.g. a BeEnviro period or a BeRecord type.
 */
@Getter
@Setter
public class DataLookUp implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Boxed, so an absent parentId stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("parentId")
    private Integer parentId;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Carried as given; nothing in this class sorts by it.
     */
    @Expose
    @SerializedName("sortOrder")
    private Integer sortOrder;

    public DataLookUp() {
    }

    /**
     * Reads the six fields in the order writeToParcel writes them: the three Integers through
     * readValue, which keeps nulls, and the three strings through readString. Adding a field means
     * adding it at the same position in both methods.
     */
    protected DataLookUp(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.parentId);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.sortOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataLookUp> CREATOR = new Creator<DataLookUp>() {
        @Override
        public DataLookUp createFromParcel(Parcel source) {
            return new DataLookUp(source);
        }

        @Override
        public DataLookUp[] newArray(int size) {
            return new DataLookUp[size];
        }
    };
}
