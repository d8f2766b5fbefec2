/*
 * Holds one survey record: the tanggalMulai and tanggalSelesai strings, its type, flag fields, a
 * nested DataMaster and further id and text fields. It is Parcelable so it can move between
 * Android components. writeToParcel and the protected constructor walk the same ten fields in the
 * same order, and CREATOR calls that constructor. A Lombok no-argument constructor and setters
 * serve code that builds surveys directly.
 */
package com.zenbetor.berau.hse.data.entity.besurvey;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Setter
public class DataSurvey implements Parcelable {
    @Getter
    private Integer id;
    @Getter
    private String tanggalMulai;
    @Getter
    private String tanggalSelesai;
    @Getter
    private Boolean isAlways;
    @Getter
    private String surveyType;
    @Getter
    private String isLock;
    @Getter
    private DataMaster master;
    @Getter
    private Integer idPerusahaan;
    @Getter
    private String alasanPenolakan;
    @Getter
    private Boolean isCurrent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.tanggalMulai);
        dest.writeString(this.tanggalSelesai);
        dest.writeValue(this.isAlways);
        dest.writeString(this.surveyType);
        dest.writeString(this.isLock);
        // The nested master sits in the middle of the stream, so the constructor must call
        // readParcelable at this same point, before idPerusahaan, or every later field shifts.
        dest.writeParcelable(this.master, flags);
        dest.writeValue(this.idPerusahaan);
        dest.writeString(this.alasanPenolakan);
        dest.writeValue(this.isCurrent);
    }

    /**
     * Null Boolean fields such as isAlways come back as null, not false, because writeValue
     * records a null marker.
     */
    protected DataSurvey(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tanggalMulai = in.readString();
        this.tanggalSelesai = in.readString();
        this.isAlways = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.surveyType = in.readString();
        this.isLock = in.readString();
        this.master = in.readParcelable(DataMaster.class.getClassLoader());
        this.idPerusahaan = (Integer) in.readValue(Integer.class.getClassLoader());
        this.alasanPenolakan = in.readString();
        this.isCurrent = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataSurvey> CREATOR = new Parcelable.Creator<DataSurvey>() {
        @Override
        public DataSurvey createFromParcel(Parcel source) {
            return new DataSurvey(source);
        }

        @Override
        public DataSurvey[] newArray(int size) {
            return new DataSurvey[size];
        }
    };
}
