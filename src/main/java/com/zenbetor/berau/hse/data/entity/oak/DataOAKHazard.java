/*
 * Describes one hazard entry with its condition text, a high-risk lookup and the direct action
 * taken, all held as plain fields.
 */
package com.zenbetor.berau.hse.data.entity.oak;

public class DataOAKHazard {
    private String hazardCondition;
    /**
     * The risk level is a DataLookUpOAK entry, not a boolean, so its meaning comes from which
     * lookup entry is set. It is null when unset.
     */
    private DataLookUpOAK highRisk;
    private String directAction;

    public void setDirectAction(String directAction) {
        this.directAction = directAction;
    }

    public void setHazardCondition(String hazardCondition) {
        this.hazardCondition = hazardCondition;
    }

    public void setHighRisk(DataLookUpOAK highRisk) {
        this.highRisk = highRisk;
    }

    public String getHazardCondition() {
        return hazardCondition;
    }

    public DataLookUpOAK getHighRisk() {
        return highRisk;
    }

    public String getDirectAction() {
        return directAction;
    }
}
