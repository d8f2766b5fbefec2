/*
 * JSON:API resource of type location with a name, a type link, and a parent link to its own class.
 * Callers can walk a chain of locations by calling getParent until it returns null. Both links
 * resolve against this resource's document.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import com.squareup.moshi.Json;

import java.io.Serializable;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A location (site, location or sub-location), with its parent.
 */
@JsonApi(type = "location")
public class DataLocationCoaching extends Resource implements Serializable {

    private String name;

    @Json(name = "type")
    private HasOne<DataLocationType> locationType;

    private HasOne<DataLocationCoaching> parent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataLocationType getLocationType() {
        return locationType.get(getDocument());
    }

    public void setLocationType(HasOne<DataLocationType> locationType) {
        this.locationType = locationType;
    }

    /**
     * Null when the resource has no parent link.
     */
    public DataLocationCoaching getParent() {
        return parent == null ? null : parent.get(getDocument());
    }

    public void setParent(HasOne<DataLocationCoaching> parent) {
        this.parent = parent;
    }
}
