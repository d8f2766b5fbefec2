/*
 * Holds one SKO record's id, status, number and expiry date as plain strings, and picks a
 * background drawable that shows whether the status is active.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;

public class DataSKO {

    /**
     * Unlike the Parcelable entities beside it, this class implements neither Parcelable nor
     * Serializable, so it cannot be put into an Intent or Bundle directly.
     */
    private Integer id;
    private String status;
    private String numberSKO;
    private String expiredDate;

    public DataSKO(Integer id, String status, String numberSKO, String expiredDate) {
        this.id = id;
        this.status = status;
        this.numberSKO = numberSKO;
        this.expiredDate = expiredDate;
    }

    /**
     * Returns the bg_rounded drawable when status equals "Aktif" ignoring case, so "AKTIF" also
     * matches, and bg_rounded_red for any other value; status must be non-null, or the
     * equalsIgnoreCase call throws.
     */
    public Drawable getStatusColor(Context context) {
        Drawable drawable;
        if (status.equalsIgnoreCase("Aktif")) {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded_red);
        }
        return drawable;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNumberSKO() {
        return numberSKO;
    }

    public void setNumberSKO(String numberSKO) {
        this.numberSKO = numberSKO;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }
}
