/*
 * Describes one survey question, with its input type, flags, ordering, image reference and a
 * nested DataMaster, and makes it Parcelable so it can be handed between Android components.
 * writeToParcel, readFromParcel and the Parcel constructor all share one field order, so a field
 * added to one must go at the same position in all three. readFromParcel refills an existing
 * instance, while CREATOR builds new ones through the constructor.
 */
package com.zenbetor.berau.hse.data.entity.besurvey;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Setter
public class DataQuestionSurvey implements Parcelable {
    @Getter
    private Integer id;
    @Getter
    private String name;
    @Getter
    private String type;
    @Getter
    private String inputType;
    @Getter
    private String isNotNull;
    @Getter
    private Boolean isActive;
    @Getter
    private Integer sortOrder;
    @Getter
    private Integer imageId;
    @Getter
    private String imageToken;
    @Getter
    private DataMaster masterId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.inputType);
        dest.writeString(this.isNotNull);
        // The boxed Integer and Boolean fields use writeValue so that null stays distinct from
        // false or zero after unparceling.
        dest.writeValue(this.isActive);
        dest.writeValue(this.sortOrder);
        dest.writeValue(this.imageId);
        dest.writeString(this.imageToken);
        // DataMaster is written as a nested Parcelable with the caller's flags; it must implement
        // Parcelable for this call to compile.
        dest.writeParcelable(this.masterId, flags);
    }

    /**
     * Overwrites every field of this instance from source, in the order writeToParcel uses. The
     * Parcel must be positioned at the start of this object's data, or every field is read from
     * the wrong offset.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.name = source.readString();
        this.type = source.readString();
        this.inputType = source.readString();
        this.isNotNull = source.readString();
        this.isActive = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.sortOrder = (Integer) source.readValue(Integer.class.getClassLoader());
        this.imageId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.imageToken = source.readString();
        this.masterId = source.readParcelable(DataMaster.class.getClassLoader());
    }

    protected DataQuestionSurvey(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.type = in.readString();
        this.inputType = in.readString();
        this.isNotNull = in.readString();
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageToken = in.readString();
        this.masterId = in.readParcelable(DataMaster.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataQuestionSurvey> CREATOR = new Parcelable.Creator<DataQuestionSurvey>() {
        @Override
        public DataQuestionSurvey createFromParcel(Parcel source) {
            return new DataQuestionSurvey(source);
        }

        @Override
        public DataQuestionSurvey[] newArray(int size) {
            return new DataQuestionSurvey[size];
        }
    };

}
