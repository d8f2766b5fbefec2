/*
 * Holds one hazard entry with its own id, free-text condition and action text, and a looked-up
 * high-risk value. It has no logic beyond plain getters and setters, and every field stays null
 * until it is set.
 */
package com.zenbetor.berau.hse.data.entity.oak;

public class DocumentDataOAKHazard {

    /**
     * Boxed Integer, so an entry with no id reads back as null rather than zero.
     */
    private Integer id;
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

    public void setId(final Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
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
