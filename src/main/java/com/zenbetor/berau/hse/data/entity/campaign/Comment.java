/*
 * Holds one comment record and moves it across Android Parcels: its id, the DataContent it belongs
 * to, the submitting Employee, the text, a like flag, a type and a date string. The setters and
 * getters store and return fields with no checks, so any field may be null. writeToParcel and the
 * Parcel constructor must list the fields in the same order, because the Parcel stores no field
 * names. CREATOR connects the two for Android's unmarshalling.
 */
package com.zenbetor.berau.hse.data.entity.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

public class Comment implements Parcelable {
    private Integer id;
    private DataContent content;
    private Employee submitBy;
    private String comment;
    private Boolean isLike;
    private String type;
    private String commentDate;

    public void setComment(final String comment) {
        this.comment = comment;
    }

    public void setCommentDate(final String commentDate) {
        this.commentDate = commentDate;
    }

    public void setContent(final DataContent content) {
        this.content = content;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setIsLike(final Boolean isLike) {
        this.isLike = isLike;
    }

    public void setSubmitBy(final Employee submitBy) {
        this.submitBy = submitBy;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public DataContent getContent() {
        return content;
    }

    public Employee getSubmitBy() {
        return submitBy;
    }

    public String getComment() {
        return comment;
    }

    public Boolean getIsLike() {
        return isLike;
    }

    public String getType() {
        return type;
    }

    public String getCommentDate() {
        return commentDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before the value, so a null id comes back as null. An unboxed
        // writeInt would throw on null instead.
        dest.writeValue(this.id);
        // writeParcelable records the nested object's class before its contents. Reading it back
        // therefore needs a class loader that can find DataContent and Employee.
        dest.writeParcelable(this.content, flags);
        dest.writeParcelable(this.submitBy, flags);
        dest.writeString(this.comment);
        // isLike also goes through writeValue, which keeps null separate from false.
        dest.writeValue(this.isLike);
        dest.writeString(this.type);
        dest.writeString(this.commentDate);
    }

    public Comment() {
    }

    protected Comment(Parcel in) {
        // Reads must follow the write order exactly. For example, reading comment before submitBy
        // would interpret the Employee's bytes as a string and shift every later field.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readParcelable(DataContent.class.getClassLoader());
        this.submitBy = in.readParcelable(Employee.class.getClassLoader());
        this.comment = in.readString();
        this.isLike = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.type = in.readString();
        this.commentDate = in.readString();
    }

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
