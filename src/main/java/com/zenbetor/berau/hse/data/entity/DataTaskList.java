/*
 * Bundles one task entry received as JSON: an info object, an object and its detail, pairing data,
 * tokens, a comment, a list of object details and a list of actions, plus comment, report and user
 * id fields that have no JSON mapping. Gson maps the JSON keys named in @SerializedName onto the
 * fields. The whole entry round-trips through an Android Parcel as nested Parcelables and typed
 * lists, with the Parcel constructor reading in the same order that writeToParcel writes.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Entity
 */

public class DataTaskList implements Parcelable {

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "car")
    private DataTaskListInfo dataTaskListInfo;

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "obyek")
    private DataObject dataObject;

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "obyekDet")
    private DataObjectDetail dataObjectDetail;

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "pairId")
    private DataPair dataPair;

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "pairToken")
    private DataToken dataToken;

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "komentar")
    private String comment;

    /**
     * Both lists start empty under the no-argument constructor and keep that empty list if Gson
     * finds no matching key in the JSON.
     */
    @Setter
    @Getter
    @Expose
    @SerializedName(value = "obyekDetil")
    private List<DataObjectDetail> dataObjectDetailList = new ArrayList<>();

    @Setter
    @Getter
    @Expose
    @SerializedName(value = "tindakan")
    private List<DataTaskListAction> dataActionList = new ArrayList<>();

    @Setter
    @Getter
    private DataComment dataComment;

    @Setter
    @Getter
    private DataReport dataReport;

    @Getter
    @Setter
    private Integer userLoginId;

    @Setter
    @Getter
    @Expose
    @SerializedName(value = "isComment")
    private String isComment;

    /**
     * Left empty so Gson and callers can create an instance and fill it through the Lombok
     * setters.
     */
    public DataTaskList() {
        // default
    }

    /**
     * Fields are read back in the exact order writeToParcel wrote them; a mismatch shifts every
     * later field, and a nested object written as null comes back null.
     */
    protected DataTaskList(Parcel in) {
        this.dataTaskListInfo = in.readParcelable(DataTaskListInfo.class.getClassLoader());
        this.dataObject = in.readParcelable(DataObject.class.getClassLoader());
        this.dataObjectDetail = in.readParcelable(DataObjectDetail.class.getClassLoader());
        this.dataPair = in.readParcelable(DataPair.class.getClassLoader());
        this.dataToken = in.readParcelable(DataPair.class.getClassLoader());
        this.comment = in.readString();
        this.dataObjectDetailList = in.createTypedArrayList(DataObjectDetail.CREATOR);
        this.dataActionList = in.createTypedArrayList(DataTaskListAction.CREATOR);
        this.dataComment = in.readParcelable(DataComment.class.getClassLoader());
        this.dataReport = in.readParcelable(DataReport.class.getClassLoader());
        this.userLoginId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isComment = in.readString();
    }

    public static final Creator<DataTaskList> CREATOR = new Creator<DataTaskList>() {
        @Override
        public DataTaskList createFromParcel(Parcel source) {
            return new DataTaskList(source);
        }

        @Override
        public DataTaskList[] newArray(int size) {
            return new DataTaskList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.dataTaskListInfo, flags);
        dest.writeParcelable(this.dataObject, flags);
        dest.writeParcelable(this.dataObjectDetail, flags);
        dest.writeParcelable(this.dataPair, flags);
        dest.writeParcelable(this.dataToken, flags);
        dest.writeString(this.comment);
        dest.writeTypedList(this.dataObjectDetailList);
        dest.writeTypedList(this.dataActionList);
        dest.writeParcelable(this.dataComment, flags);
        dest.writeParcelable(this.dataReport, flags);
        dest.writeValue(this.userLoginId);
        dest.writeString(this.isComment);
    }
}
