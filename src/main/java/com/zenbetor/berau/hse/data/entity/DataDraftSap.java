/*
 * Stores one locally saved draft as a Realm row and as a Parcelable that can travel between
 * Android components. A draft holds its type, label, dates, site, description, image URI, JSON
 * payloads, geotag text and coordinates. Public accessors go through the realmGet$ and realmSet$
 * pairs, so the same code serves a plain instance and a Realm-managed proxy. writeToParcel and the
 * Parcel constructor move fifteen values in one fixed order; isChecked is kept only in memory and
 * comes back false after parceling.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_zenbetor_berau_hse_data_entity_DataDraftSapRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class DataDraftSap extends RealmObject implements Parcelable,
        com_zenbetor_berau_hse_data_entity_DataDraftSapRealmProxyInterface {
    /**
     * Realm primary key: two drafts with the same id map to the same row, so each new draft needs
     * a distinct id.
     */
    @PrimaryKey
    private String id;
    @Required
    private String type;

    /**
     * These fields have no Realm constraint and may be null.
     */
    private String label;
    private Date createdDate;
    private Date updatedDate;
    private Date photoDate;
    private String site;
    private String description;
    private String imageUri;
    private String jsonData;
    private String fullJsonData;
    private String geoTagging;
    private String toolsPengamatan;
    /**
     * Boxed so the coordinates can be null, which the parcel code keeps through writeValue and
     * readValue.
     */
    private Double locationLatitude;
    private Double locationLongitude;

    @Ignore
    private Boolean isChecked = false;

    /**
     * Setters write through realmSet$ rather than the field, so on a managed object the value
     * reaches Realm; that needs an open write transaction.
     */
    public void setCreatedDate(final Date createdDate) {
        this.realmSet$createdDate(createdDate);
    }

    public void setDescription(final String description) {
        this.realmSet$description(description);
    }

    public void setFullJsonData(final String fullJsonData) {
        this.realmSet$fullJsonData(fullJsonData);
    }

    public void setGeoTagging(final String geoTagging) {
        this.realmSet$geoTagging(geoTagging);
    }

    public void setId(final String id) {
        this.realmSet$id(id);
    }

    public void setImageUri(final String imageUri) {
        this.realmSet$imageUri(imageUri);
    }

    /**
     * Writes the field directly because Realm ignores the flag; null is accepted, and getIsChecked
     * then returns null.
     */
    public void setIsChecked(final Boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setJsonData(final String jsonData) {
        this.realmSet$jsonData(jsonData);
    }

    public void setLabel(final String label) {
        this.realmSet$label(label);
    }

    public void setLocationLatitude(final Double locationLatitude) {
        this.realmSet$locationLatitude(locationLatitude);
    }

    public void setLocationLongitude(final Double locationLongitude) {
        this.realmSet$locationLongitude(locationLongitude);
    }

    public void setPhotoDate(final Date photoDate) {
        this.realmSet$photoDate(photoDate);
    }

    public void setSite(final String site) {
        this.realmSet$site(site);
    }

    public void setToolsPengamatan(final String toolsPengamatan) {
        this.realmSet$toolsPengamatan(toolsPengamatan);
    }

    public void setType(final String type) {
        this.realmSet$type(type);
    }

    public void setUpdatedDate(final Date updatedDate) {
        this.realmSet$updatedDate(updatedDate);
    }

    /**
     * Getters read through realmGet$, so a managed object returns the stored value, not the Java
     * field.
     */
    public String getId() {
        return this.realmGet$id();
    }

    public String getType() {
        return this.realmGet$type();
    }

    public String getLabel() {
        return this.realmGet$label();
    }

    public Date getCreatedDate() {
        return this.realmGet$createdDate();
    }

    public Date getUpdatedDate() {
        return this.realmGet$updatedDate();
    }

    public Date getPhotoDate() {
        return this.realmGet$photoDate();
    }

    public String getSite() {
        return this.realmGet$site();
    }

    public String getDescription() {
        return this.realmGet$description();
    }

    public String getImageUri() {
        return this.realmGet$imageUri();
    }

    public String getJsonData() {
        return this.realmGet$jsonData();
    }

    public String getFullJsonData() {
        return this.realmGet$fullJsonData();
    }

    public String getGeoTagging() {
        return this.realmGet$geoTagging();
    }

    public String getToolsPengamatan() {
        return this.realmGet$toolsPengamatan();
    }

    /**
     * The proxy check passes only for a Realm proxy subclass; isChecked is set to false again
     * after the field initializer.
     */
    public DataDraftSap() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        isChecked = false;
    }

    /**
     * Rebuilds a draft from a parcel in the exact order writeToParcel uses: id, type, label, the
     * three dates, site, description, imageUri, jsonData, fullJsonData, geoTagging,
     * toolsPengamatan, then latitude and longitude. Because it is built with new, the result is an
     * unmanaged copy, not a Realm row.
     */
    protected DataDraftSap(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.isChecked = false;
        this.realmSet$id(in.readString());
        this.realmSet$type(in.readString());
        this.realmSet$label(in.readString());
        // readSerializable returns null for a null date, so missing dates survive the trip.
        this.realmSet$createdDate((Date) in.readSerializable());
        this.realmSet$updatedDate((Date) in.readSerializable());
        this.realmSet$photoDate((Date) in.readSerializable());
        this.realmSet$site(in.readString());
        this.realmSet$description(in.readString());
        this.realmSet$imageUri(in.readString());
        this.realmSet$jsonData(in.readString());
        this.realmSet$fullJsonData(in.readString());
        this.realmSet$geoTagging(in.readString());
        this.realmSet$toolsPengamatan(in.readString());
        // readValue with Double's class loader gives back a Double or null, matching writeValue.
        this.realmSet$locationLatitude((Double) in.readValue(Double.class.getClassLoader()));
        this.realmSet$locationLongitude((Double) in.readValue(Double.class.getClassLoader()));
    }

    /**
     * Android calls createFromParcel to rebuild drafts and newArray for typed arrays.
     */
    public static final Creator<DataDraftSap> CREATOR = new Creator<DataDraftSap>() {
        @Override
        public DataDraftSap createFromParcel(Parcel source) {
            return new DataDraftSap(source);
        }

        @Override
        public DataDraftSap[] newArray(int size) {
            return new DataDraftSap[size];
        }
    };

    /**
     * Returns the in-memory flag, false unless setIsChecked changed it.
     */
    public Boolean getIsChecked() {
        return isChecked;
    }

    /**
     * The coordinates go through realmGet$ like the other persisted fields.
     */
    public Double getLocationLatitude() {
        return this.realmGet$locationLatitude();
    }

    public Double getLocationLongitude() {
        return this.realmGet$locationLongitude();
    }

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$id());
        dest.writeString(this.realmGet$type());
        dest.writeString(this.realmGet$label());
        // Dates are written as Serializable objects, which keeps their millisecond value and
        // allows null.
        dest.writeSerializable(this.realmGet$createdDate());
        dest.writeSerializable(this.realmGet$updatedDate());
        dest.writeSerializable(this.realmGet$photoDate());
        dest.writeString(this.realmGet$site());
        dest.writeString(this.realmGet$description());
        dest.writeString(this.realmGet$imageUri());
        dest.writeString(this.realmGet$jsonData());
        dest.writeString(this.realmGet$fullJsonData());
        dest.writeString(this.realmGet$geoTagging());
        dest.writeString(this.realmGet$toolsPengamatan());
        // writeValue tags the type, so a null coordinate is written and read back as null.
        dest.writeValue(this.realmGet$locationLatitude());
        dest.writeValue(this.realmGet$locationLongitude());
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These realmGet$ bodies read the Java fields; a Realm proxy overrides them to read the stored
     * row instead.
     */
    @Override
    public Date realmGet$createdDate() {
        return this.createdDate;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$fullJsonData() {
        return this.fullJsonData;
    }

    @Override
    public String realmGet$geoTagging() {
        return this.geoTagging;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$imageUri() {
        return this.imageUri;
    }

    @Override
    public String realmGet$jsonData() {
        return this.jsonData;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public Double realmGet$locationLatitude() {
        return this.locationLatitude;
    }

    @Override
    public Double realmGet$locationLongitude() {
        return this.locationLongitude;
    }

    @Override
    public Date realmGet$photoDate() {
        return this.photoDate;
    }

    @Override
    public String realmGet$site() {
        return this.site;
    }

    @Override
    public String realmGet$toolsPengamatan() {
        return this.toolsPengamatan;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public Date realmGet$updatedDate() {
        return this.updatedDate;
    }

    /**
     * These realmSet$ bodies write the Java fields; a Realm proxy overrides them to write the
     * stored row instead.
     */
    @Override
    public void realmSet$createdDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$fullJsonData(String fullJsonData) {
        this.fullJsonData = fullJsonData;
    }

    @Override
    public void realmSet$geoTagging(String geoTagging) {
        this.geoTagging = geoTagging;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public void realmSet$jsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$locationLatitude(Double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    @Override
    public void realmSet$locationLongitude(Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    @Override
    public void realmSet$photoDate(Date photoDate) {
        this.photoDate = photoDate;
    }

    @Override
    public void realmSet$site(String site) {
        this.site = site;
    }

    @Override
    public void realmSet$toolsPengamatan(String toolsPengamatan) {
        this.toolsPengamatan = toolsPengamatan;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }
}
