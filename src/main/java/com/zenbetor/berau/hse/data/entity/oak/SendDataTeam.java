/*
 * Holds one team member for sending: a looked-up layer, a type String, the company and employee,
 * and a creation date String. It carries the same fields as DocumentDataTeam except id, and its
 * plain setters store references as given without validation.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

public class SendDataTeam {

    private SendDataLookUpOAK layerOak;
    private String type;
    private Company company;
    private Employee employee;
    /**
     * Kept as an unparsed String, so its format is whatever the caller supplies.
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

    public void setLayerOak(final SendDataLookUpOAK layerOak) {
        this.layerOak = layerOak;
    }

    public void setType(final String type) {
        this.type = type;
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
