/*
 * Holds one team member record: an id, a looked-up layer value, a type string, and the linked
 * company and employee. It has only getters and setters, and each setter stores the given
 * reference as-is without checking for null.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

public class DocumentDataTeam {

    private Integer id;
    private SendDataLookUpOAK layerOak;
    private String type;
    private Company company;
    private Employee employee;
    /**
     * Kept as a String; nothing here parses or checks its format, so callers must agree on it
     * among themselves.
     */
    private String createDate;

    public void setCompany(final Company company) {
        this.company = company;
    }

    public void setCreateDate(final String createDate) {
        this.createDate = createDate;
    }

    public void setEmployee(final Employee employee) {
        this.employee = employee;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setLayerOak(final SendDataLookUpOAK layerOak) {
        this.layerOak = layerOak;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public Company getCompany() {
        return company;
    }

    public Employee getEmployee() {
        return employee;
    }

    public String getCreateDate() {
        return createDate;
    }

    public SendDataLookUpOAK getLayerOak() {
        return layerOak;
    }

    public String getType() {
        return type;
    }
}
