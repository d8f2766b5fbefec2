/*
 * Describes one team member on a record: the employee, their company, a layer lookup, a type
 * string and a creation date string.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

public class DataTeam {
    private Employee employee;
    /**
     * The creation date is kept as a raw string, and no format is parsed or checked here.
     */
    private String createDate;
    private DataLookUpOAK layerOak;
    /**
     * The type is free text. Values are not limited to a fixed set in this class.
     */
    private String type;
    /**
     * The company is stored separately from the employee, so the two are not kept in step here.
     */
    private Company company;

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setLayerOak(DataLookUpOAK layerOak) {
        this.layerOak = layerOak;
    }

    public void setType(String type) {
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

    public DataLookUpOAK getLayerOak() {
        return layerOak;
    }

    public String getType() {
        return type;
    }
}
