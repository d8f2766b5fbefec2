/*
 * JSON:API resource of type employee with three plain attributes and six to-one relationships.
 * Each relationship field holds only a link. Its getter resolves the linked resource against the
 * document this employee was parsed in (getDocument()), so the result depends on what that
 * document included. Setters take the raw HasOne link, not the resolved object.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import com.zenbetor.berau.hse.data.entity.DataStatusSid;

import java.io.Serializable;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * An employee as coacher or coachee, with company, department and positions.
 */
@JsonApi(type = "employee")
public class DataEmployeeCoaching extends Resource implements Serializable {

    private String name;

    private String sidCode;

    private String employeeIdNumber;

    private HasOne<DataCompanyCoaching> company;

    private HasOne<DataDepartment> department;

    private HasOne<DataPosition> structuralPosition;

    private HasOne<DataPosition> functionalPosition;

    private HasOne<DataEmployeeType> employeeType;

    private HasOne<DataStatusSid> status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSidCode() {
        return sidCode;
    }

    public void setSidCode(String sidCode) {
        this.sidCode = sidCode;
    }

    public String getEmployeeIdNumber() {
        return employeeIdNumber;
    }

    public void setEmployeeIdNumber(String employeeIdNumber) {
        this.employeeIdNumber = employeeIdNumber;
    }

    public DataCompanyCoaching getCompany() {
        // No null check here: an employee parsed without a company relationship leaves this field
        // null, and the call throws NullPointerException. The same holds for both positions,
        // employeeType and status.
        return company.get(getDocument());
    }

    public void setCompany(HasOne<DataCompanyCoaching> company) {
        this.company = company;
    }

    /**
     * Null when the resource has no department link.
     */
    public DataDepartment getDepartment() {
        // Only department is guarded this way, so callers must handle a null result here.
        return department == null ? null : department.get(getDocument());
    }

    public void setDepartment(HasOne<DataDepartment> department) {
        this.department = department;
    }

    public DataPosition getStructuralPosition() {
        return structuralPosition.get(getDocument());
    }

    public void setStructuralPosition(HasOne<DataPosition> structuralPosition) {
        this.structuralPosition = structuralPosition;
    }

    public DataPosition getFunctionalPosition() {
        return functionalPosition.get(getDocument());
    }

    public void setFunctionalPosition(HasOne<DataPosition> functionalPosition) {
        this.functionalPosition = functionalPosition;
    }

    public DataEmployeeType getEmployeeType() {
        return employeeType.get(getDocument());
    }

    public void setEmployeeType(HasOne<DataEmployeeType> employeeType) {
        this.employeeType = employeeType;
    }

    public DataStatusSid getStatus() {
        return status.get(getDocument());
    }

    public void setStatus(HasOne<DataStatusSid> status) {
        this.status = status;
    }
}
