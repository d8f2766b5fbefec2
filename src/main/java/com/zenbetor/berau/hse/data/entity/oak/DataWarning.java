/*
 * Holds the same hazard fields as DataOAKHazard, namely condition text, a high-risk lookup and
 * direct action, plus an Integer id.
 */
package com.zenbetor.berau.hse.data.entity.oak;

public class DataWarning {
    /**
     * The id is the only field DataOAKHazard lacks. It is null until set.
     */
    private Integer id;
    private String hazardCondition;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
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
