/*
 * JSON:API resource of type position, used for both structural and functional positions, with a
 * name and a positionType link resolved against the owning document.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import java.io.Serializable;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A structural or functional position.
 */
@JsonApi(type = "position")
public class DataPosition extends Resource implements Serializable {

    private String name;

    private HasOne<DataPositionType> positionType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataPositionType getPositionType() {
        // Throws NullPointerException when the position was parsed without a positionType link.
        return positionType.get(getDocument());
    }

    public void setPositionType(HasOne<DataPositionType> positionType) {
        this.positionType = positionType;
    }
}
