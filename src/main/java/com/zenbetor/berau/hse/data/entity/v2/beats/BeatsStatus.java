/*
 * Holds a status record with a name, description and filter string, and maps the status id
 * inherited from BaseModel to one of eight background drawables in getTaskListColor. Ids outside
 * the listed groups fall through to bg_report_other. Lombok's @Getter generates no getters here,
 * because each field already has a hand-written one.
 */
package com.zenbetor.berau.hse.data.entity.v2.beats;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import java.math.BigInteger;

import lombok.Getter;

@Getter
public class BeatsStatus extends BaseModel {
    private String name;
    private String description;
    private String filter;


    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName(){return name;}
    public String getDescription(){return description;}
    public String getFilter(){return filter;}

    /**
     * Checks the id groups in order and returns the drawable for the first match; for an id of
     * 2001 the first three tests fail and the fourth returns bg_report_rejected. BigInteger.equals
     * compares values, so any BigInteger id equal to a listed number matches. getId() must return
     * a non-null value, since equals is called on it.
     */
    public Drawable getTaskListColor(Context context){
        if (getId().equals(intToBigInteger(1000)) || getId().equals(intToBigInteger(2100))){
            return ContextCompat.getDrawable(context, R.drawable.bg_report_submitted);
        }else if (getId().equals(intToBigInteger(311))){
            return ContextCompat.getDrawable(context, R.drawable.bg_report_open);
        }else if (getId().equals(intToBigInteger(511))) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_done);
        }else if (getId().equals(intToBigInteger(6000)) || getId().equals(intToBigInteger(2001)) || getId().equals(intToBigInteger(6001))){
            return ContextCompat.getDrawable(context, R.drawable.bg_report_rejected);
        }else if (getId().equals(intToBigInteger(711)) || getId().equals(intToBigInteger(710)) || getId().equals(intToBigInteger(712))) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_escalation);
        }else if (getId().equals(intToBigInteger(3000)) || getId().equals(intToBigInteger(3100)) || getId().equals(intToBigInteger(3200))){
            return ContextCompat.getDrawable(context, R.drawable.bg_report_confirmed);
        }else if (getId().equals(intToBigInteger(631)) || getId().equals(intToBigInteger(611)) || getId().equals(intToBigInteger(612))) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_overdue);
        }
        return ContextCompat.getDrawable(context, R.drawable.bg_report_other);
    }



    /**
     * Turns the Integer into its decimal string and parses that as a long. It is only called here
     * with int literals, so the parse cannot fail.
     */
    private BigInteger intToBigInteger(Integer value){
        return BigInteger.valueOf(Long.parseLong(String.valueOf(value)));
    }

}
