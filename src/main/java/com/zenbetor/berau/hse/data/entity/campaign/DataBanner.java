/*
 * Holds one banner entry and flattens it to and from an Android Parcel: id, image id and token,
 * title, description, sort order and active flag. The fields are boxed values or strings reached
 * through plain accessors, and every one of them may be null. The seven fields must appear in the
 * same order in writeToParcel and in the Parcel constructor, because the Parcel stores no names.
 * CREATOR lets Android rebuild single instances and arrays.
 */
package com.zenbetor.berau.hse.data.entity.campaign;

import android.os.Parcel;
import android.os.Parcelable;

public class DataBanner implements Parcelable {
    private Integer id;
    private Integer imageId;
    private String imageToken;
    private String title;
    private String description;
    private Integer sortOrder;
    private Boolean isActive;

    public void setDescription(final String description) {
        this.description = description;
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

    public void setIsActive(final Boolean isActive) {
        this.isActive = isActive;
    }

    public void setSortOrder(final Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImageId() {
        return imageId;
    }

    public String getImageToken() {
        return imageToken;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Integer and Boolean fields use writeValue, which adds a type tag so that null survives
        // the round trip. Strings use writeString, which stores null on its own.
        dest.writeValue(this.id);
        dest.writeValue(this.imageId);
        dest.writeString(this.imageToken);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeValue(this.sortOrder);
        dest.writeValue(this.isActive);
    }

    public DataBanner() {
    }

    /**
     * Reads run in write order: id, imageId, imageToken, title, description, sortOrder, isActive.
     * The casts depend on the type tags that writeValue wrote, so a field moved in only one method
     * misaligns every field after it.
     */
    protected DataBanner(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageToken = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a DataBanner. newArray
     * only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<DataBanner> CREATOR = new Parcelable.Creator<DataBanner>() {
        @Override
        public DataBanner createFromParcel(Parcel source) {
            return new DataBanner(source);
        }

        @Override
        public DataBanner[] newArray(int size) {
            return new DataBanner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
