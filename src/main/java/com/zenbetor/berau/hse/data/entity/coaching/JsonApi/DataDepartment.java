/*
 * JSON:API resource of type coachingDept. It has a name and an active flag, and single links to a
 * company, a division and a parent department of this same type, so departments can form a chain.
 * Each getter that returns a related object resolves its link against the document this resource
 * belongs to.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import java.io.Serializable;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "coachingDept")
public class DataDepartment extends Resource implements Serializable {

    private String name;

    private HasOne<DataCompanyCoaching> company;

    private HasOne<DataDepartment> parent;

    private Boolean isActive;

    private HasOne<DataDivision> division;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataCompanyCoaching getCompany() {
        // Resolves through company.get(getDocument()). If the company field is null, this call
        // throws a NullPointerException.
        return company.get(getDocument());
    }

    public void setCompany(HasOne<DataCompanyCoaching> company) {
        this.company = company;
    }

    public DataDepartment getParent() {
        // Returns another DataDepartment. To walk up to the top of the chain, call this
        // repeatedly, which needs every parent link on the way to be set and resolvable in the
        // same document.
        return parent.get(getDocument());
    }

    public void setParent(HasOne<DataDepartment> parent) {
        this.parent = parent;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public DataDivision getDivision() {
        return division.get(getDocument());
    }

    public void setDivision(HasOne<DataDivision> division) {
        this.division = division;
    }
}
