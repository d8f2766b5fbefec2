/*
 * Holds one campaign content item: text fields, dates, social links, like and comment counts, a
 * submitter id, a liked flag and a list of DataImage entries. It flattens that item to and from an
 * Android Parcel. Unlike the sibling classes, it writes nullable numbers and booleans with
 * hand-rolled marker bytes instead of writeValue. The writer and the reading constructor must
 * therefore agree byte for byte on both the field order and the marker scheme. The images list is
 * written and read through DataImage's CREATOR, so that class's format is nested inside this one.
 */
package com.zenbetor.berau.hse.data.entity.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DataContent implements Parcelable {
    private Integer id;
    private String title;
    private Integer imageId;
    private String imageToken;
    private String description;
    private String startDate;
    private String endDate;
    private Boolean isPublic;
    private String facebook;
    private String youtube;
    private String tiktok;
    private String instagram;
    private String alasanPenolakan;
    private String approveDate;
    private String submitDate;
    private Integer countLike;
    private Integer countComment;
    private Integer submitById;
    private Boolean isLiked;
    private List<DataImage> images;

    public void setAlasanPenolakan(final String alasanPenolakan) {
        this.alasanPenolakan = alasanPenolakan;
    }

    public void setApproveDate(final String approveDate) {
        this.approveDate = approveDate;
    }

    public void setCountComment(final Integer countComment) {
        this.countComment = countComment;
    }

    public void setCountLike(final Integer countLike) {
        this.countLike = countLike;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public void setFacebook(final String facebook) {
        this.facebook = facebook;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setImageId(final Integer imageId) {
        this.imageId = imageId;
    }

    public void setImageToken(final String imageToken) {
        this.imageToken = imageToken;
    }

    /**
     * Stores the caller's list reference as given, and getImages returns that same list. Changes
     * made through either reference are visible to both.
     */
    public void setImages(final List<DataImage> images) {
        this.images = images;
    }

    public void setInstagram(final String instagram) {
        this.instagram = instagram;
    }

    public void setIsLiked(final Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setIsPublic(final Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    public void setSubmitById(final Integer submitById) {
        this.submitById = submitById;
    }

    public void setSubmitDate(final String submitDate) {
        this.submitDate = submitDate;
    }

    public void setTiktok(final String tiktok) {
        this.tiktok = tiktok;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setYoutube(final String youtube) {
        this.youtube = youtube;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getImageId() {
        return imageId;
    }

    public String getImageToken() {
        return imageToken;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Boolean getIsPublic() {
        return isPublic;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getTiktok() {
        return tiktok;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getAlasanPenolakan() {
        return alasanPenolakan;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public Integer getCountLike() {
        return countLike;
    }

    public Integer getCountComment() {
        return countComment;
    }

    public Integer getSubmitById() {
        return submitById;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public List<DataImage> getImages() {
        return images;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Integer is written as one presence byte, followed by the int only when
        // present. For example, an id of 42 writes byte 1 and then int 42, while a null id writes
        // only byte 0.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.title);
        if (this.imageId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.imageId);
        }
        dest.writeString(this.imageToken);
        dest.writeString(this.description);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        // Three states fit in one byte: 0 means null, 1 means true and 2 means false. For example,
        // isPublic set to Boolean.FALSE writes 2.
        dest.writeByte((byte) (isPublic == null ? 0 : isPublic ? 1 : 2));
        dest.writeString(this.facebook);
        dest.writeString(this.youtube);
        dest.writeString(this.tiktok);
        dest.writeString(this.instagram);
        dest.writeString(this.alasanPenolakan);
        dest.writeString(this.approveDate);
        dest.writeString(this.submitDate);
        // countLike, countComment and submitById reuse the presence-byte scheme, in that order,
        // after the seven strings from facebook to submitDate.
        if (this.countLike == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.countLike);
        }
        if (this.countComment == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.countComment);
        }
        if (this.submitById == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.submitById);
        }
        // isLiked uses the same three-state byte as isPublic.
        dest.writeByte((byte) (isLiked == null ? 0 : isLiked ? 1 : 2));
        // writeTypedList writes the element count and then each DataImage's own writeToParcel
        // output, with no class names. A null list is written as a count of -1.
        dest.writeTypedList(this.images);
    }

    public DataContent() {
    }

    protected DataContent(Parcel in) {
        // The idTemp variable is reused for every presence byte. readInt is called only when the
        // byte is nonzero, so for a null field exactly one byte is consumed. Reading an int
        // unconditionally would shift every following field.
        int idTemp = in.readByte();
        this.id = idTemp == 0 ? null : in.readInt();
        this.title = in.readString();
        idTemp = in.readByte();
        this.imageId = idTemp == 0 ? null : in.readInt();
        this.imageToken = in.readString();
        this.description = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        byte isPublicTemp = in.readByte();
        // Byte 0 becomes null and 1 becomes true. Any other value, normally 2, becomes false.
        this.isPublic = isPublicTemp == 0 ? null : isPublicTemp == 1;
        this.facebook = in.readString();
        this.youtube = in.readString();
        this.tiktok = in.readString();
        this.instagram = in.readString();
        this.alasanPenolakan = in.readString();
        this.approveDate = in.readString();
        this.submitDate = in.readString();
        idTemp = in.readByte();
        this.countLike = idTemp == 0 ? null : in.readInt();
        idTemp = in.readByte();
        this.countComment = idTemp == 0 ? null : in.readInt();
        idTemp = in.readByte();
        this.submitById = idTemp == 0 ? null : in.readInt();
        byte isLikedTemp = in.readByte();
        this.isLiked = isLikedTemp == 0 ? null : isLikedTemp == 1;
        // createTypedArrayList is the counterpart of writeTypedList. It builds each element with
        // DataImage.CREATOR and returns null when the stored count is -1.
        this.images = in.createTypedArrayList(DataImage.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild DataContent. Comment's constructor
     * reaches it through readParcelable.
     */
    public static final Creator<DataContent> CREATOR = new Creator<DataContent>() {
        @Override
        public DataContent createFromParcel(Parcel in) {
            return new DataContent(in);
        }

        @Override
        public DataContent[] newArray(int size) {
            return new DataContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
