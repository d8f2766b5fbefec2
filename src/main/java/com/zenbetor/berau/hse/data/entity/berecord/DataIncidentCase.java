/*
 * Models an incident case entry (code name, name, description, order) that can be passed between
 * Android components as a Parcelable. Lombok provides a no-argument constructor and setters for
 * building it by hand. The protected Parcel constructor, reached through CREATOR, rebuilds a copy
 * from the fields writeToParcel wrote.
 */
package com.zenbetor.berau.hse.data.entity.berecord;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@NoArgsConstructor
public class DataIncidentCase implements Parcelable {

    @Getter
    private Integer id;
    @Getter
    private String codeName;
    @Getter
    private String name;
    @Getter
    private String description;
    @Getter
    private Integer order;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.codeName);
        dest.writeString(this.name);
        dest.writeString(this.description);
        // order goes through writeValue, like id, so a null Integer survives the round trip; the
        // constructor reads it last to match this position.
        dest.writeValue(this.order);
    }

    protected DataIncidentCase(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.codeName = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataIncidentCase> CREATOR = new Parcelable.Creator<DataIncidentCase>() {
        @Override
        public DataIncidentCase createFromParcel(Parcel source) {
            return new DataIncidentCase(source);
        }

        @Override
        public DataIncidentCase[] newArray(int size) {
            return new DataIncidentCase[size];
        }
    };
}
