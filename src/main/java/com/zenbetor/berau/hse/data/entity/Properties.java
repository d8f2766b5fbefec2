/*
 * Holds threshold and null-check settings as plain text values that are set and read one at a
 * time. No method validates, parses or links the fields, so each getter returns exactly the last
 * string passed to its setter, or null if none was.
 */
package com.zenbetor.berau.hse.data.entity;

import lombok.Getter;

/**
 * Lombok does not generate a getter whose name is already written by hand, so callers reach the
 * explicit getters below. A new field gets a generated getter but still needs a setter written.
 */
@Getter
public class Properties {
    /**
     * Every flag is a String rather than a Boolean, so the text is kept as given with no
     * conversion, and an unset flag reads as null rather than false.
     */
    private String isNotNull;
    private String isLowerThresholdNotNull;
    private String isReportInletConsiderMasterThreshold;
    private String isReportOutletConsiderMasterThreshold;
    /**
     * The explicit null initialisers equal the default for a reference field, so these two start
     * unset like the rest.
     */
    private String isUpperThreshold = null;
    private String isLowerThreshold = null;
    private String isUpperThresholdNotNull;
    /**
     * The threshold names are free text beside the flags; nothing here checks that a name is
     * present when the matching flag is set.
     */
    private String lowerThresholdName;
    private String upperThresholdName;

    public void setIsLowerThreshold(String isLowerThreshold) {
        this.isLowerThreshold = isLowerThreshold;
    }

    public void setIsLowerThresholdNotNull(String isLowerThresholdNotNull) {
        this.isLowerThresholdNotNull = isLowerThresholdNotNull;
    }

    public void setIsNotNull(String isNotNull) {
        this.isNotNull = isNotNull;
    }

    public void setIsReportInletConsiderMasterThreshold(String isReportInletConsiderMasterThreshold) {
        this.isReportInletConsiderMasterThreshold = isReportInletConsiderMasterThreshold;
    }

    public void setIsReportOutletConsiderMasterThreshold(String isReportOutletConsiderMasterThreshold) {
        this.isReportOutletConsiderMasterThreshold = isReportOutletConsiderMasterThreshold;
    }

    public void setIsUpperThreshold(String isUpperThreshold) {
        this.isUpperThreshold = isUpperThreshold;
    }

    public void setIsUpperThresholdNotNull(String isUpperThresholdNotNull) {
        this.isUpperThresholdNotNull = isUpperThresholdNotNull;
    }

    public void setLowerThresholdName(String lowerThresholdName) {
        this.lowerThresholdName = lowerThresholdName;
    }

    public void setUpperThresholdName(String upperThresholdName) {
        this.upperThresholdName = upperThresholdName;
    }

    public String getIsNotNull() {
        return isNotNull;
    }

    public String getIsLowerThresholdNotNull() {
        return isLowerThresholdNotNull;
    }

    public String getIsReportOutletConsiderMasterThreshold() {
        return isReportOutletConsiderMasterThreshold;
    }

    public String getIsReportInletConsiderMasterThreshold() {
        return isReportInletConsiderMasterThreshold;
    }

    public String getIsUpperThreshold() {
        return isUpperThreshold;
    }

    public String getIsLowerThreshold() {
        return isLowerThreshold;
    }

    public String getIsUpperThresholdNotNull() {
        return isUpperThresholdNotNull;
    }

    public String getLowerThresholdName() {
        return lowerThresholdName;
    }

    public String getUpperThresholdName() {
        return upperThresholdName;
    }
}
