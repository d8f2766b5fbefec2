/*
 * Describes a location node for stored records that links to a parent node of the same type,
 * forming a chain up to broader locations. It has only field accessors.
 */
package com.zenbetor.berau.hse.data.entity.oak;

public class DocumentDataLocationDetailOak {
    private Integer id;
    /**
     * A null parent marks the top of the chain. Each node is the parent of the one below it.
     */
    private DocumentDataLocationDetailOak parent;
    private String type;
    private String name;
    private String shortName;
    private Boolean isActive;
    /**
     * The centre coordinates are Double, so they can hold fractional degrees.
     * DataLocationDetailOak keeps the same fields as Long, which holds whole numbers only, so
     * values copied between the two classes need conversion.
     */
    private Double centerLatitude;
    private Double centerLongitude;

    public void setCenterLatitude(Double centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public void setCenterLongitude(Double centerLongitude) {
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

    public void setParent(DocumentDataLocationDetailOak parent) {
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

    public DocumentDataLocationDetailOak getParent() {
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

    public Double getCenterLatitude() {
        return centerLatitude;
    }

    public Double getCenterLongitude() {
        return centerLongitude;
    }
}
