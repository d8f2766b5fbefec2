/*
 * JSON:API resource registered for type company, read when coaching resources link to a company;
 * it carries only the name attribute.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import java.io.Serializable;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A company, as linked from coaching resources.
 */
@JsonApi(type = "company")
public class DataCompanyCoaching extends Resource implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
