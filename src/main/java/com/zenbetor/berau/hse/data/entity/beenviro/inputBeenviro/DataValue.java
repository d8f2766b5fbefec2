/*
 * Holds one recorded value for a ReportAttribute in several typed slots: a whole number, a
 * decimal, a date, two strings, and content with its id and token. Each slot is set and read
 * independently.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import com.zenbetor.berau.hse.data.entity.ReportAttribute;

import java.util.Date;

import lombok.Getter;

@Getter
public class DataValue {
    private Integer id;
    /**
     * Nothing here ensures that only one slot is filled, and slots never set read as null.
     */
    private Integer numericValue;
    private Double decimalValue;
    /**
     * The given java.util.Date reference is stored as is. Because Date is mutable, changing that
     * object after setting it also changes this value.
     */
    private Date dateValue;
    private String stringValue1;
    private String stringValue2;
    /**
     * contentValue is Object and holds whatever was set. contentValueId and contentValueToken are
     * separate fields, not derived from it.
     */
    private Object contentValue;
    private Integer contentValueId;
    private String contentValueToken;
    /**
     * The attribute object is shared with the caller, not copied.
     */
    private ReportAttribute attribute;

    public void setAttribute(ReportAttribute attribute) {
        this.attribute = attribute;
    }

    public void setContentValue(Object contentValue) {
        this.contentValue = contentValue;
    }

    public void setContentValueId(Integer contentValueId) {
        this.contentValueId = contentValueId;
    }

    public void setContentValueToken(String contentValueToken) {
        this.contentValueToken = contentValueToken;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }

    public void setDecimalValue(Double decimalValue) {
        this.decimalValue = decimalValue;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNumericValue(Integer numericValue) {
        this.numericValue = numericValue;
    }

    public void setStringValue1(String stringValue1) {
        this.stringValue1 = stringValue1;
    }

    public void setStringValue2(String stringValue2) {
        this.stringValue2 = stringValue2;
    }

    public Integer getId() {
        return id;
    }

    public Integer getNumericValue() {
        return numericValue;
    }

    public Double getDecimalValue() {
        return decimalValue;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public String getStringValue1() {
        return stringValue1;
    }

    public String getStringValue2() {
        return stringValue2;
    }

    public Object getContentValue() {
        return contentValue;
    }

    public Integer getContentValueId() {
        return contentValueId;
    }

    public String getContentValueToken() {
        return contentValueToken;
    }

    public ReportAttribute getAttribute() {
        return attribute;
    }
}
