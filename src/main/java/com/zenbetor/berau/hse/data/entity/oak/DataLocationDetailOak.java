/*
 * Describes a location node that can point to a parent node of the same type, forming a chain from
 * a specific place up to broader ones. It has only field accessors.
 */
package com.zenbetor.berau.hse.data.entity.oak;

public class DataLocationDetailOak {
    private Integer id;
    /**
     * A null parent ends the chain. Code that walks upward follows getParent until it reaches
     * null.
     */
    private DataLocationDetailOak parent;
    private String type;
    private String name;
    private String shortName;
    private Boolean isActive;
    /**
     * The centre coordinates are Long, so they hold whole numbers only.
     * DocumentDataLocationDetailOak stores the same fields as Double, so converting between the
     * two classes needs explicit handling.
     */
    private Long centerLatitude;
    private Long centerLongitude;

    public void setCenterLatitude(Long centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public void setCenterLongitude(Long centerLongitude) {
        this.centerLongitude = centerLongitude;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(DataLocationDetailOak parent) {
        this.parent = parent;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public DataLocationDetailOak getParent() {
        return parent;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Long getCenterLatitude() {
        return centerLatitude;
    }

    public Long getCenterLongitude() {
        return centerLongitude;
    }
}
