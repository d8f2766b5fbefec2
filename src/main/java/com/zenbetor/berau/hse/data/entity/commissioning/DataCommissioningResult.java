/*
 * Holds one commissioning record with its unit, site, people, permit and task details, document
 * slots, and lists of sites, checklists, histories and assignments, and lets it travel between
 * Android components as a Parcelable. Lombok generates the accessors, toString, equals and
 * hashCode from the fields. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, and CREATOR is how Android calls that constructor when it rebuilds the object.
 * getStatusColor picks a background drawable from the type field alone.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class DataCommissioningResult implements Parcelable {
    /**
     * Boxed so it can be null, which is why it goes through writeValue and readValue rather than
     * writeInt.
     */
    private Integer id;
    private DataUnit unit;
    private DataUnitSite site;
    private String type;
    private DataStatusCommissioning status;
    private Employee submitBy;
    private String submitDate;
    private String releaseDate;
    private String permitNumber;
    private String permitPublishDate;
    private String permitExpiryDate;
    private String processInstanceId;
    private String scheduledCommissioningDate;
    private String actualCommissioningDate;
    private Employee commissioningPic;
    /**
     * Kept as text, so callers compare strings rather than test a boolean.
     */
    private String isCurrent;
    /**
     * Five fixed Id and Token pairs follow, each written and read as a pair in the same order.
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
    private List<DataUnitSite> sites;
    private List<DataChecklistCommissioning> checklists;
    private List<DataHistories> histories;
    private List<DataAssignments> commissioningAssignments;
    private String taskId;
    private String taskKey;
    private String taskName;
    private String owner;
    private String dueDate;

    // Green background for commissioning entries, yellow for everything else
    public Drawable getStatusColor(Context context){
        // Calling equalsIgnoreCase on the literal keeps a null type from throwing, so a null type
        // falls through to the yellow drawable.
        if ("COMMISSIONING".equalsIgnoreCase(type)){
            return ContextCompat.getDrawable(context, R.drawable.bg_rectangular_green);
        }
        return ContextCompat.getDrawable(context, R.drawable.bg_rectangular_yellow);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null id survives the round trip.
        dest.writeValue(this.id);
        // writeParcelable records the object's class name before its content and accepts null,
        // which the reading side needs a class loader to resolve.
        dest.writeParcelable(this.unit, flags);
        dest.writeParcelable(this.site, flags);
        dest.writeString(this.type);
        dest.writeParcelable(this.status, flags);
        dest.writeParcelable(this.submitBy, flags);
        dest.writeString(this.submitDate);
        dest.writeString(this.releaseDate);
        dest.writeString(this.permitNumber);
        dest.writeString(this.permitPublishDate);
        dest.writeString(this.permitExpiryDate);
        dest.writeString(this.processInstanceId);
        dest.writeString(this.scheduledCommissioningDate);
        dest.writeString(this.actualCommissioningDate);
        dest.writeParcelable(this.commissioningPic, flags);
        dest.writeString(this.isCurrent);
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
        // writeTypedList writes the size and then each element, or -1 for a null list, so a null
        // list comes back as null rather than empty.
        dest.writeTypedList(this.sites);
        dest.writeTypedList(this.checklists);
        dest.writeTypedList(this.histories);
        dest.writeTypedList(this.commissioningAssignments);
        dest.writeString(this.taskId);
        dest.writeString(this.taskKey);
        dest.writeString(this.taskName);
        dest.writeString(this.owner);
        dest.writeString(this.dueDate);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding, removing or reordering a
     * field on only one side shifts every later read onto the wrong data.
     */
    protected DataCommissioningResult(Parcel in) {
        // readValue needs a class loader to rebuild the tagged value, and the cast matches the
        // Integer written by writeValue.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unit = in.readParcelable(DataUnit.class.getClassLoader());
        this.site = in.readParcelable(DataUnitSite.class.getClassLoader());
        this.type = in.readString();
        this.status = in.readParcelable(DataStatusCommissioning.class.getClassLoader());
        this.submitBy = in.readParcelable(Employee.class.getClassLoader());
        this.submitDate = in.readString();
        this.releaseDate = in.readString();
        this.permitNumber = in.readString();
        this.permitPublishDate = in.readString();
        this.permitExpiryDate = in.readString();
        this.processInstanceId = in.readString();
        this.scheduledCommissioningDate = in.readString();
        this.actualCommissioningDate = in.readString();
        this.commissioningPic = in.readParcelable(Employee.class.getClassLoader());
        this.isCurrent = in.readString();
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
        // Each list is rebuilt as a new ArrayList through the element type's CREATOR, whatever
        // List type was written.
        this.sites = in.createTypedArrayList(DataUnitSite.CREATOR);
        this.checklists = in.createTypedArrayList(DataChecklistCommissioning.CREATOR);
        this.histories = in.createTypedArrayList(DataHistories.CREATOR);
        this.commissioningAssignments = in.createTypedArrayList(DataAssignments.CREATOR);
        this.taskId = in.readString();
        this.taskKey = in.readString();
        this.taskName = in.readString();
        this.owner = in.readString();
        this.dueDate = in.readString();
    }

    /**
     * Android finds this field by its exact name and uses it to rebuild records from a Parcel,
     * including inside typed lists and arrays of this class.
     */
    public static final Parcelable.Creator<DataCommissioningResult> CREATOR = new Parcelable.Creator<DataCommissioningResult>() {
        @Override
        public DataCommissioningResult createFromParcel(Parcel source) {
            return new DataCommissioningResult(source);
        }

        @Override
        public DataCommissioningResult[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the Parcel to fill.
            return new DataCommissioningResult[size];
        }
    };
}
