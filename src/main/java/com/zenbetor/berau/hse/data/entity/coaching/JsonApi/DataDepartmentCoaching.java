/*
 * JSON:API resource mapped to the type department. It has the same shape as DataDepartment: a
 * name, an active flag, and links to a company, a division and a parent. Here the parent is
 * another DataDepartmentCoaching. The getters resolve each link against the owning document.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import java.io.Serializable;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "department")
public class DataDepartmentCoaching extends Resource implements Serializable {

    private String name;

    /**
     * The company link uses the same DataCompanyCoaching type as DataDepartment. The two
     * department classes differ only in their JSON:API type and in the type of their parent.
     */
    private HasOne<DataCompanyCoaching> company;

    private HasOne<DataDepartmentCoaching> parent;

    private Boolean isActive;

    private HasOne<DataDivision> division;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataCompanyCoaching getCompany() {
        return company.get(getDocument());
    }

    public void setCompany(HasOne<DataCompanyCoaching> company) {
        this.company = company;
    }

    /**
     * Resolves the parent link against getDocument(). If the parent field is null, this call
     * throws a NullPointerException.
     */
    public DataDepartmentCoaching getParent() {
        return parent.get(getDocument());
    }

    public void setParent(HasOne<DataDepartmentCoaching> parent) {
        this.parent = parent;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public DataDivision getDivision() {
        // Resolves the division link in the same way as the other getters. It throws if the
        // division field was never set.
        return division.get(getDocument());
    }

    public void setDivision(HasOne<DataDivision> division) {
        this.division = division;
    }
}
