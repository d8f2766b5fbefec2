/*
 * Carries one commissioning record and moves it between Android components as a Parcel. Lombok's
 * @Data supplies the accessors, while the Parcelable members are written by hand. writeToParcel
 * flattens every field in one fixed order, and the protected Parcel constructor reads them back in
 * that same order. CREATOR is how the platform rebuilds instances. Nested objects and lists are
 * delegated to their own Parcelable implementations.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field listed below,
 * including the three lists.
 */
@Data
public class DataCommissioningResponse implements Parcelable {

    /**
     * Boxed Integer, so it may be null; it is written with writeValue rather than writeInt so that
     * null survives the round trip.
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
    private String isCurrent;
    /**
     * Each of the four document slots is a triple of a DataDocument, an Id and a Token, and both
     * parcel methods handle the triple in that same order.
     */
    private DataDocument commissioningDocument1;
    private String commissioningDocument1Id;
    private String commissioningDocument1Token;
    private DataDocument commissioningDocument2;
    private String commissioningDocument2Id;
    private String commissioningDocument2Token;
    private DataDocument commissioningDocument3;
    private String commissioningDocument3Id;
    private String commissioningDocument3Token;
    private DataDocument commissioningDocument4;
    private String commissioningDocument4Id;
    private String commissioningDocument4Token;
    /**
     * These lists are parceled as typed lists, so DataUnitSite, DataChecklistCommissioning and
     * DataHistories must each expose a CREATOR.
     */
    private List<DataUnitSite> sites;
    private List<DataChecklistCommissioning> checklists;
    private List<DataHistories> histories;
    private String taskId;
    private String taskKey;
    private String taskName;
    private String owner;
    private String dueDate;

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, which lets a null id be read back as null
        // by readValue.
        dest.writeValue(this.id);
        // writeParcelable records the object's class name before its contents, or a null marker
        // when the field is null.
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
        dest.writeParcelable(this.commissioningDocument1, flags);
        dest.writeString(this.commissioningDocument1Id);
        dest.writeString(this.commissioningDocument1Token);
        dest.writeParcelable(this.commissioningDocument2, flags);
        dest.writeString(this.commissioningDocument2Id);
        dest.writeString(this.commissioningDocument2Token);
        dest.writeParcelable(this.commissioningDocument3, flags);
        dest.writeString(this.commissioningDocument3Id);
        dest.writeString(this.commissioningDocument3Token);
        dest.writeParcelable(this.commissioningDocument4, flags);
        dest.writeString(this.commissioningDocument4Id);
        dest.writeString(this.commissioningDocument4Token);
        // writeTypedList writes the size and then each element, and writes -1 for a null list;
        // createTypedArrayList turns that back into null.
        dest.writeTypedList(this.sites);

        // Write the List<DataChecklistCommissioning> to the parcel
        dest.writeTypedList(this.checklists);

        dest.writeTypedList(this.histories);
        dest.writeString(this.taskId);
        dest.writeString(this.taskKey);
        dest.writeString(this.taskName);
        dest.writeString(this.owner);
        dest.writeString(this.dueDate);
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them. Adding a field means
     * inserting it at the same position in both methods, otherwise every later read picks up the
     * wrong bytes.
     */
    protected DataCommissioningResponse(Parcel in) {
        // The class loader passed to readValue and readParcelable is used to resolve the class
        // name stored in the parcel.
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
        this.commissioningDocument1 = in.readParcelable(DataDocument.class.getClassLoader());
        this.commissioningDocument1Id = in.readString();
        this.commissioningDocument1Token = in.readString();
        this.commissioningDocument2 = in.readParcelable(DataDocument.class.getClassLoader());
        this.commissioningDocument2Id = in.readString();
        this.commissioningDocument2Token = in.readString();
        this.commissioningDocument3 = in.readParcelable(DataDocument.class.getClassLoader());
        this.commissioningDocument3Id = in.readString();
        this.commissioningDocument3Token = in.readString();
        this.commissioningDocument4 = in.readParcelable(DataDocument.class.getClassLoader());
        this.commissioningDocument4Id = in.readString();
        this.commissioningDocument4Token = in.readString();
        this.sites = in.createTypedArrayList(DataUnitSite.CREATOR);

        // Read the List<DataChecklistCommissioning> from the parcel
        this.checklists = in.createTypedArrayList(DataChecklistCommissioning.CREATOR);

        this.histories = in.createTypedArrayList(DataHistories.CREATOR);
        this.taskId = in.readString();
        this.taskKey = in.readString();
        this.taskName = in.readString();
        this.owner = in.readString();
        this.dueDate = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Creator<DataCommissioningResponse> CREATOR = new Creator<DataCommissioningResponse>() {
        @Override
        public DataCommissioningResponse createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields in write order.
            return new DataCommissioningResponse(source);
        }

        @Override
        public DataCommissioningResponse[] newArray(int size) {
            // Used when an array of this type is unparceled; the slots start as null and are
            // filled afterwards.
            return new DataCommissioningResponse[size];
        }
    };
}
