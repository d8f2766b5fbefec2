/*
 * Describes one action on a task: ids, the issue and action text, an idPic value, an appointment
 * date, a status id and label, and an image held either as Base64 text or as a local Uri. Gson
 * fills the @SerializedName fields from JSON, and the object round-trips through an Android Parcel
 * in a fixed field order. Hand-written accessors take the place of Lombok's for the date and the
 * status: the date is stored raw and formatted when read, and the status gets a default when
 * empty. getActionColor picks a background drawable from the status id.
 */
package com.zenbetor.berau.hse.data.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Entity
 */

public class DataTaskListAction implements Parcelable {

    @Getter @Setter
    @Expose
    @SerializedName(value = "id")
    private Integer id;


    @Expose
    @SerializedName(value = "idCarRegister")
    @Getter @Setter
    private Integer idCarRegister;

    @Expose
    @SerializedName(value = "idTindakanTipe")
    @Getter @Setter
    private Integer idActionType;

    @Expose
    @SerializedName(value = "issue")
    @Getter @Setter
    private String issue;

    @Expose
    @SerializedName(value = "tindakan")
    @Getter @Setter
    private String action;

    @Expose
    @SerializedName(value = "idPic")
    @Getter @Setter
    private String idPic;

    @Expose
    @SerializedName(value = "tanggaljanji")
    @Getter @Setter
    private String appointmentDate;

    @Expose
    @SerializedName(value = "idStatus")
    @Getter @Setter
    private Integer statusId;

    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "fileFoto")
    @Getter @Setter
    private String imageBase64;

    /**
     * Has no JSON mapping, so it only travels through the Parcel.
     */
    @Getter @Setter
    private Uri imageUri;

    /**
     * Lombok does not generate a getter here because this method already exists. Non-empty text is
     * parsed with Long.parseLong and then formatted by Helper.convertTimestampToLocalDate, so text
     * that is not a whole number throws NumberFormatException; null or empty text is returned
     * unchanged.
     */
    public String getAppointmentDate() {
        if (!TextUtils.isEmpty(appointmentDate)) {
            return Helper.convertTimestampToLocalDate(Long.parseLong(appointmentDate));
        }
        return appointmentDate;
    }

    /**
     * Stores PREPARE in the field the first time it is read while null or empty, so later Parcel
     * writes carry PREPARE rather than the missing value.
     */
    public String getStatus() {
        if (TextUtils.isEmpty(status)) status = "PREPARE";
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * statusId 411 maps to the progress background, 511 to the done background, and null or any
     * other id to the other background; the null checks prevent unboxing a null Integer.
     */
    public Drawable getActionColor(Context context) {
        if (statusId != null && statusId == 411)
            return ContextCompat.getDrawable(context, R.drawable.bg_action_progress);
        else if (statusId != null && statusId == 511)
            return ContextCompat.getDrawable(context, R.drawable.bg_action_done);
        else
            return ContextCompat.getDrawable(context, R.drawable.bg_action_other);
    }

    public DataTaskListAction() {
    }

    protected DataTaskListAction(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idCarRegister = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idActionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.issue = in.readString();
        this.action = in.readString();
        this.idPic = in.readString();
        this.appointmentDate = in.readString();
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readString();
        this.imageBase64 = in.readString();
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<DataTaskListAction> CREATOR = new Creator<DataTaskListAction>() {
        @Override
        public DataTaskListAction createFromParcel(Parcel source) {
            return new DataTaskListAction(source);
        }

        @Override
        public DataTaskListAction[] newArray(int size) {
            return new DataTaskListAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idCarRegister);
        dest.writeValue(this.idActionType);
        dest.writeString(this.issue);
        dest.writeString(this.action);
        dest.writeString(this.idPic);
        dest.writeString(this.appointmentDate);
        dest.writeValue(this.statusId);
        dest.writeString(this.status);
        dest.writeString(this.imageBase64);
        dest.writeParcelable(this.imageUri, flags);
    }
}
