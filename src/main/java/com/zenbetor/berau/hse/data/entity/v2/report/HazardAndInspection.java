/*
 * Hazard or inspection report that extends Car with an object detail, a golden rule, a PIC,
 * verification data, risk fields and follow-up actions. getRiskColor turns the stored risk value
 * into a status background drawable.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataQuickAction;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.Date;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HazardAndInspection extends Car {
    private HseObjectDetail objectDetail;
    private GoldenRule goldenRule;
    private Employee pic;
    private Employee verifier;
    private Date verificationDate;
    private String verificationNote;
    private CategoryType categoryType;

    /**
     * Frequency, severity and risk value are stored as plain strings; nothing here computes one
     * from the others.
     */
    private String frequency;
    private String severity;
    private String riskValue;
    private Date calculationDate;

    private Set<HazardAndInspectionAction> actions;

    private DataQuickAction quickAction;

    /**
     * Compares case-insensitively, so "MEDIUM" picks the progress background; any value other than
     * low or medium, such as "High", gets the rejected one.
     */
    public Drawable getRiskColor(Context context){
        Drawable color ;
        // Reads riskValue directly; a null value falls through to the last background.
        if("Low".equalsIgnoreCase(this.riskValue)){
            color = ContextCompat.getDrawable(context, R.drawable.bg_action_done);
        }
        else if("Medium".equalsIgnoreCase(this.riskValue)){
            color = ContextCompat.getDrawable(context, R.drawable.bg_action_progress);

        }
        else {
            color = ContextCompat.getDrawable(context, R.drawable.bg_report_rejected);

        }
        return color;
    }
}
