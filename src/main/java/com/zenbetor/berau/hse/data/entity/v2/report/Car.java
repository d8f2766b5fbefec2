/*
 * Base report record shared by HazardAndInspection and Observation. It holds the data source,
 * location, two PJA entries, reporter and evaluator, company, status and creation date, and Lombok
 * generates its getters and setters. Its one method turns the creation date into a relative phrase
 * for display.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.coaching.DataCompany;
import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.beats.BeatsStatus;
import com.zenbetor.berau.hse.data.entity.v2.beats.DataSource;
import com.zenbetor.berau.hse.data.entity.v2.beats.Location;
import com.zenbetor.berau.hse.data.entity.v2.beats.Pja;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Car extends BaseModel {
    private String mobileUUID;
    private DataSource dataSource;
    private Location locationDetail;
    private String locationDescription;
    private BigDecimal locationLatitude;
    private BigDecimal locationLongitude;
    private Pja pja;
    private Pja subconPja;
    private Employee reporter;
    private Employee evaluator;
    private DataCompany company;
    private Date createDate;
    private String description;
    private BeatsStatus status;

    public String getDatePrettyTime()
    {
        // Locale "in" is the legacy Java code for Indonesian, so the phrase comes out in that
        // language.
        PrettyTime prettyTime = new PrettyTime(new Locale("in"));
        Date date;

        try{
            date = this.createDate;
        }
        catch (Exception e){
            date = new Date();
        }

        // The phrase is measured against the current time when this is called, so the same record
        // reads differently later.
        return prettyTime.format(date);
    }
}
