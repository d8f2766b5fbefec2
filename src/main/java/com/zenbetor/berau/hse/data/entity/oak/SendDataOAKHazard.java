/*
 * Holds one hazard entry for sending: condition text, a looked-up high-risk value and
 * direct-action text. It matches DocumentDataOAKHazard without the id field, and all three fields
 * stay null until set.
 */
package com.zenbetor.berau.hse.data.entity.oak;

public class SendDataOAKHazard {

    private String hazardCondition;
    private SendDataLookUpOAK highRisk;
    private String directAction;

    public void setDirectAction(final String directAction) {
        this.directAction = directAction;
    }

    public void setHazardCondition(final String hazardCondition) {
        this.hazardCondition = hazardCondition;
    }

    public void setHighRisk(final SendDataLookUpOAK highRisk) {
        this.highRisk = highRisk;
    }

    public String getHazardCondition() {
        return hazardCondition;
    }

    public SendDataLookUpOAK getHighRisk() {
        return highRisk;
    }

    public String getDirectAction() {
        return directAction;
    }
}
