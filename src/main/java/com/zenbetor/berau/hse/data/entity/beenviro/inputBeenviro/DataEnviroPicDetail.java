/*
 * Ties one employee to a parent DataEnviroPic, with an active flag and a list of Location sites,
 * in addition to whatever BaseModel supplies.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.beats.Location;

import java.util.List;

import lombok.Getter;

@Getter
public class DataEnviroPicDetail extends BaseModel {
    /**
     * setEnviroPic only stores the reference; it does not add this detail to the parent's details
     * list, so the caller keeps both sides in step.
     */
    private DataEnviroPic enviroPic;
    private DataEmployee employee;
    private Boolean isActive;
    /**
     * sites is stored and returned by reference, not copied.
     */
    private List<Location> sites;

    public void setEmployee(DataEmployee employee) {
        this.employee = employee;
    }

    public void setEnviroPic(DataEnviroPic enviroPic) {
        this.enviroPic = enviroPic;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setSites(List<Location> sites) {
        this.sites = sites;
    }

    public DataEnviroPic getEnviroPic() {
        return enviroPic;
    }

    public DataEmployee getEmployee() {
        return employee;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public List<Location> getSites() {
        return sites;
    }
}
