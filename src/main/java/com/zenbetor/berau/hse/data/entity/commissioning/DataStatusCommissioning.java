/*
 * Describes a commissioning status by id, name, description, update date and category, and maps
 * its name to a coloured rectangle background. It is Parcelable, and Lombok @Data supplies
 * accessors, equality and toString. The only declared constructor is the protected Parcel one,
 * which pairs with writeToParcel in matching field order and is exposed through CREATOR.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class DataStatusCommissioning implements Parcelable {

    private Integer id;
    private String name;
    private String description;
    private String updateDate;
    private String category;

    /**
     * Checks name ignoring case: "ACTIVE" gives the green rectangle, "NEW" gives the blue one, and
     * every other name, including "INACTIVE", falls through to red. name must be non-null, because
     * equalsIgnoreCase is called on it.
     */
    public Drawable getStatusColor(Context context) {
        Drawable drawable;
        if (name.equalsIgnoreCase("ACTIVE")) {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rectangular_green);
        } else if (name.equalsIgnoreCase("NEW")) {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rectangular_blue);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rectangular_red);
        }
        return drawable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // id goes through writeValue so that a null id survives; the constructor reads it back
        // with readValue and a cast.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.updateDate);
        dest.writeString(this.category);
    }

    protected DataStatusCommissioning(android.os.Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.updateDate = in.readString();
        this.category = in.readString();
    }

    public static final Creator<DataStatusCommissioning> CREATOR = new Creator<DataStatusCommissioning>() {
        @Override
        public DataStatusCommissioning createFromParcel(android.os.Parcel source) {
            return new DataStatusCommissioning(source);
        }

        @Override
        public DataStatusCommissioning[] newArray(int size) {
            return new DataStatusCommissioning[size];
        }
    };
}
