/*
 * A JSON:API resource of type "employeeStatus" whose only attribute here is its name; the Resource
 * base class handles the resource's id and type.
 */
package com.zenbetor.berau.hse.data.entity;

import java.io.Serializable;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * Status of an employee.
 */
@JsonApi(type = "employeeStatus")
public class DataStatusSid extends Resource implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
