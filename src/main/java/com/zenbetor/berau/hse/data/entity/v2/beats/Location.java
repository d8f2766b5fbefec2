/*
 * Describes a named place with a short name, an active flag, optional centre coordinates, a type
 * and a parent Location, so places form a tree that is walked upward through getParent().
 */
package com.zenbetor.berau.hse.data.entity.v2.beats;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

/**
 * With Lombok's default callSuper=false, equals and hashCode use only the fields declared here and
 * ignore BaseModel state. The parent is compared recursively up the chain.
 */
@EqualsAndHashCode
public class Location extends BaseModel implements Serializable {

    /**
     * Serializing a Location also writes its parent and type, so the whole parent chain goes with
     * it.
     */
    private Location parent;
    private LocationType type;
    private String name;
    private String shortName;
    private Boolean isActive;
    /**
     * The coordinates are boxed and may be null when no centre is set; unboxing a null into a
     * double throws.
     */
    private Double centerLatitude;
    private Double centerLongitude;


    public void setCenterLatitude(Double centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public void setCenterLongitude(Double centerLongitude) {
        this.centerLongitude = centerLongitude;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(Location parent) {
        this.parent = parent;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setType(LocationType type) {
        this.type = type;
    }

    public Location getParent(){return parent;}
    public LocationType getType(){return type;}
    public String getName(){return name;}
    public String getShortName(){return shortName;}
    public Boolean getIsActive(){return isActive;}
    public Double getCenterLatitude(){return centerLatitude;}
    public Double getCenterLongitude(){return centerLongitude;}

}
