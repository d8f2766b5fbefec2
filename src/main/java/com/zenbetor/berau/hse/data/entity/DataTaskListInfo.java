/*
 * Holds one task list report as the server sends it, with every value except the Integer id kept
 * as text, even idOakRegister. Gson fills it, and it travels between screens as a Parcel. Three
 * helper methods turn createdDate and nilaiResiko into a relative time, a readable date and a
 * background drawable for display.
 */
package com.zenbetor.berau.hse.data.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.Helper;
import org.ocpsoft.prettytime.PrettyTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

/**
 * The report ("car") of a task list entry, with the labels the task list and detail screens
 * show. createdDate is "yyyy-MM-dd'T'HH:mm:ss".
 */
@Getter
@Setter
public class DataTaskListInfo implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("sumberdata")
    private String sourceData;

    /**
     * Plain text that getDatePrettyTime parses with the pattern "yyyy-MM-dd'T'HH:mm:ss"; if it is
     * null or fails to parse, that method falls back to the current time.
     */
    @Expose
    @SerializedName("tanggalPembuatan")
    private String createdDate;

    @Expose
    @SerializedName("namaPerusahaan")
    private String companyName;

    @Expose
    @SerializedName("site")
    private String site;

    @Expose
    @SerializedName("lokasi")
    private String location;

    @Expose
    @SerializedName("detailLokasi")
    private String locationDetail;

    @Expose
    @SerializedName("lokasiKeterangan")
    private String locationInfo;

    @Expose
    @SerializedName("kategori")
    private String categoryName;

    @Expose
    @SerializedName("deskripsi")
    private String description;

    @Expose
    @SerializedName("pelapor")
    private String reporterName;

    @Expose
    @SerializedName("pelaporPerusahaan")
    private String reporterCompany;

    @Expose
    @SerializedName("pic")
    private String picName;

    @Expose
    @SerializedName("goldenRule")
    private String goldenRuleLabel;

    @Expose
    @SerializedName("nilaiResiko")
    private String nilaiResiko;

    @Expose
    @SerializedName("namePjaParent")
    private String namePjaParent;

    @Expose
    @SerializedName("namePjaChild")
    private String namePjaChild;

    @Expose
    @SerializedName("nameQuickAction")
    private String nameQuickAction;

    @Expose
    @SerializedName("idOakRegister")
    private String idOakRegister;

    @Expose
    @SerializedName("nameToolsObservation")
    private String nameToolsObservation;

    public DataTaskListInfo() {
    }

    /**
     * The report date as relative time in Indonesian, e.g. "2 jam yang lalu". An unreadable date
     * shows as now.
     */
    public String getDatePrettyTime() {
        Date date;
        try {
            // The text is read in the device's default time zone. DateFormat.parse(String) stops
            // at the end of the pattern, so trailing text such as fractional seconds is ignored. A
            // new formatter is made on each call.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(createdDate);
        } catch (Exception e) {
            // Catching Exception covers both a ParseException from a bad shape and the
            // NullPointerException that parse raises for a null createdDate; in either case the
            // label then describes the present moment.
            date = new Date();
        }
        // The locale code "in" selects PrettyTime's Indonesian wording; a new PrettyTime measures
        // against the current time at the moment of the call.
        return new PrettyTime(new Locale("in")).format(date);
    }

    /**
     * The report date as "dd MMMM yyyy".
     */
    public String getCreatedDateLabel() {
        // Passes createdDate to Helper.convertStringToReadableString unchanged; the parsing and
        // formatting happen there.
        return Helper.convertStringToReadableString(createdDate);
    }

    /**
     * Background of the risk label: Low and Medium get their own, any other value the red one.
     * nilaiResiko must be set.
     */
    public Drawable getRiskColor(Context context) {
        // Checked in order, Low and then Medium. Matching ignores case, so "LOW" or "low" takes
        // bg_action_done, "medium" takes bg_action_progress, and "High" or an empty string takes
        // bg_report_rejected.
        if (nilaiResiko.equalsIgnoreCase("Low")) {
            return ContextCompat.getDrawable(context, R.drawable.bg_action_done);
        } else if (nilaiResiko.equalsIgnoreCase("Medium")) {
            return ContextCompat.getDrawable(context, R.drawable.bg_action_progress);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_rejected);
        }
    }

    /**
     * Reads the 21 fields in exactly the order writeToParcel writes them. Only id uses readValue,
     * so it can come back null; every other field is a string read with readString.
     */
    protected DataTaskListInfo(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readString();
        this.sourceData = in.readString();
        this.createdDate = in.readString();
        this.companyName = in.readString();
        this.site = in.readString();
        this.location = in.readString();
        this.locationDetail = in.readString();
        this.locationInfo = in.readString();
        this.categoryName = in.readString();
        this.description = in.readString();
        this.reporterName = in.readString();
        this.reporterCompany = in.readString();
        this.picName = in.readString();
        this.goldenRuleLabel = in.readString();
        this.nilaiResiko = in.readString();
        this.namePjaParent = in.readString();
        this.namePjaChild = in.readString();
        this.nameQuickAction = in.readString();
        this.idOakRegister = in.readString();
        this.nameToolsObservation = in.readString();
    }

    /**
     * Writes the same 21 fields in the same order. A new field must go at the matching position
     * here and in the Parcel constructor, or every field after it is read into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.status);
        dest.writeString(this.sourceData);
        dest.writeString(this.createdDate);
        dest.writeString(this.companyName);
        dest.writeString(this.site);
        dest.writeString(this.location);
        dest.writeString(this.locationDetail);
        dest.writeString(this.locationInfo);
        dest.writeString(this.categoryName);
        dest.writeString(this.description);
        dest.writeString(this.reporterName);
        dest.writeString(this.reporterCompany);
        dest.writeString(this.picName);
        dest.writeString(this.goldenRuleLabel);
        dest.writeString(this.nilaiResiko);
        dest.writeString(this.namePjaParent);
        dest.writeString(this.namePjaChild);
        dest.writeString(this.nameQuickAction);
        dest.writeString(this.idOakRegister);
        dest.writeString(this.nameToolsObservation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DataTaskListInfo> CREATOR = new Creator<DataTaskListInfo>() {
        @Override
        public DataTaskListInfo createFromParcel(Parcel source) {
            return new DataTaskListInfo(source);
        }

        @Override
        public DataTaskListInfo[] newArray(int size) {
            return new DataTaskListInfo[size];
        }
    };
}
