/*
 * Holds one commissioning register record (permit number and dates, a workflow instance id, a
 * current flag and up to five document id/token pairs) so it can pass between Android components
 * as a Parcelable. Lombok's @Data generates the accessors, equals, hashCode and toString.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must handle the fields in
 * exactly the same order. getStatusColor turns the current flag into a green or red background for
 * display.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;

import lombok.Data;

@Data
public class DataCommissioningRegister implements Parcelable {

    /**
     * Boxed so it can be null; it is written with writeValue, which records a type tag and so
     * keeps a null intact, where writeInt could not.
     */
    private Integer id;
    private String type;
    private String submitDate;
    private String releaseDate;
    private String permitNumber;
    private String permitPublishDate;
    private String permitExpiryDate;
    private String processInstanceId;
    private String scheduledCommissioningDate;
    private String actualCommissioningDate;
    /**
     * Nullable flag that drives getStatusColor; it is parcelled with writeValue for the same
     * null-keeping reason as id.
     */
    private Boolean isCurrent;
    /**
     * Five fixed id/token slots instead of a list; each pair sits in adjacent positions of the
     * parcel.
     */
    private String commissioningDocument1Id;
    private String commissioningDocument1Token;
    private String commissioningDocument2Id;
    private String commissioningDocument2Token;
    private String commissioningDocument3Id;
    private String commissioningDocument3Token;
    private String commissioningDocument4Id;
    private String commissioningDocument4Token;
    private String commissioningDocument5Id;
    private String commissioningDocument5Token;

    /**
     * Chooses the background from the flag: true gives bg_rectangular_green and false gives
     * bg_rectangular_red. The Boolean is unboxed here, so isCurrent must be set before this is
     * called. The Context is needed to resolve the drawable resource.
     */
    public Drawable getStatusColor(Context context) {
        if (isCurrent) {
            return ContextCompat.getDrawable(context, R.drawable.bg_rectangular_green);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.bg_rectangular_red);
        }
    }


    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout, and the constructor reads the same sequence
        // back, so adding or moving a field means changing both places together.
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.submitDate);
        dest.writeString(this.releaseDate);
        dest.writeString(this.permitNumber);
        dest.writeString(this.permitPublishDate);
        dest.writeString(this.permitExpiryDate);
        dest.writeString(this.processInstanceId);
        dest.writeString(this.scheduledCommissioningDate);
        dest.writeString(this.actualCommissioningDate);
        dest.writeValue(this.isCurrent);
        dest.writeString(this.commissioningDocument1Id);
        dest.writeString(this.commissioningDocument1Token);
        dest.writeString(this.commissioningDocument2Id);
        dest.writeString(this.commissioningDocument2Token);
        dest.writeString(this.commissioningDocument3Id);
        dest.writeString(this.commissioningDocument3Token);
        dest.writeString(this.commissioningDocument4Id);
        dest.writeString(this.commissioningDocument4Token);
        dest.writeString(this.commissioningDocument5Id);
        dest.writeString(this.commissioningDocument5Token);
    }

    protected DataCommissioningRegister(Parcel in) {
        // Each read mirrors a write in writeToParcel; readValue returns the boxed value or null as
        // written, hence the casts.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.submitDate = in.readString();
        this.releaseDate = in.readString();
        this.permitNumber = in.readString();
        this.permitPublishDate = in.readString();
        this.permitExpiryDate = in.readString();
        this.processInstanceId = in.readString();
        this.scheduledCommissioningDate = in.readString();
        this.actualCommissioningDate = in.readString();
        this.isCurrent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.commissioningDocument1Id = in.readString();
        this.commissioningDocument1Token = in.readString();
        this.commissioningDocument2Id = in.readString();
        this.commissioningDocument2Token = in.readString();
        this.commissioningDocument3Id = in.readString();
        this.commissioningDocument3Token = in.readString();
        this.commissioningDocument4Id = in.readString();
        this.commissioningDocument4Token = in.readString();
        this.commissioningDocument5Id = in.readString();
        this.commissioningDocument5Token = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays when
     * several registers are unparcelled.
     */
    public static final Parcelable.Creator<DataCommissioningRegister> CREATOR = new Parcelable.Creator<DataCommissioningRegister>() {
        @Override
        public DataCommissioningRegister createFromParcel(Parcel source) {
            return new DataCommissioningRegister(source);
        }

        @Override
        public DataCommissioningRegister[] newArray(int size) {
            return new DataCommissioningRegister[size];
        }
    };
}
