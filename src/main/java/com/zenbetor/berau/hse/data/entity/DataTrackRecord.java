/*
 * An entry in a track record, filled from JSON through Gson using the annotated key names, and
 * passed between Android components as a Parcelable. Two helpers build display text: one joins
 * type and kind, and one formats the issue timestamp. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, or the rebuilt object gets values in the wrong fields.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataTrackRecord implements Parcelable {

    @Expose
    @SerializedName("tipe")
    private String type;

    @Expose
    @SerializedName("jenis")
    private String kind;

    @Expose
    @SerializedName("deskripsi")
    private String description;

    /**
     * Gson binds this field to the key exactly as written, so the incoming JSON must use that
     * spelling for the value to be filled.
     */
    @Expose
    @SerializedName("notiveLevel")
    private Integer noticeLevel;

    @Expose
    @SerializedName("resiko")
    private String risk;

    @Expose
    @SerializedName("remarks")
    private String remark;

    @Expose
    @SerializedName("tanggalTerbit")
    private Long createdDate;

    public DataTrackRecord() {
    }

    /**
     * Replaces a null or empty type or kind with "-" in the fields themselves, not just in the
     * result. Later getType/getKind calls and parcelling then see "-" too. Example: type null and
     * kind "Audit" give "- | Audit".
     */
    public String getTypeKind() {
        if(TextUtils.isEmpty(this.type)) this.type = "-";
        if(TextUtils.isEmpty(this.kind)) this.kind = "-";
        return this.type + " | " + this.kind;
    }

    /**
     * Formatting is left to Helper, using the pattern for day, full month name and four-digit year
     * (e.g. "05 March 2021" in an English locale).
     */
    public String getCreatedDateLabel(){
        String pattern ="dd MMMM yyyy";
        return Helper.convertTimestampToMyPattern(createdDate, pattern);
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getNoticeLevel() {
        return noticeLevel;
    }

    public void setNoticeLevel(Integer noticeLevel) {
        this.noticeLevel = noticeLevel;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Kind is written before type, and the Parcel constructor reads them in that same order;
        // swapping only one side would exchange the two values.
        dest.writeString(this.kind);
        dest.writeString(this.type);
        dest.writeString(this.description);
        // writeValue is used instead of a primitive write so that a null Integer or Long comes
        // back as null.
        dest.writeValue(this.noticeLevel);
        dest.writeString(this.risk);
        dest.writeString(this.remark);
        dest.writeValue(this.createdDate);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. The casts depend on readValue
     * returning the boxed type that was written.
     */
    protected DataTrackRecord(Parcel in) {
        this.kind = in.readString();
        this.type = in.readString();
        this.description = in.readString();
        this.noticeLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.risk = in.readString();
        this.remark = in.readString();
        this.createdDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to create arrays of them.
     */
    public static final Parcelable.Creator<DataTrackRecord> CREATOR = new Parcelable.Creator<DataTrackRecord>() {
        @Override
        public DataTrackRecord createFromParcel(Parcel source) {
            return new DataTrackRecord(source);
        }

        @Override
        public DataTrackRecord[] newArray(int size) {
            return new DataTrackRecord[size];
        }
    };
}
