/*
 * Holds one geotag entry as Serializable data. A site and a location are each kept both as a
 * numeric id and as an object, alongside an id, a name, a pjaBc list of DataPJA entries and a
 * buffer value. Setters and getters only store and return fields, so each id is never checked
 * against its matching object.
 */
package com.zenbetor.berau.hse.data.entity.geotagging;

import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.entity.DataSite;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization also writes site, location and each pjaBc element. Each of those must
 * therefore be Serializable whenever it is non-null, or writing fails with
 * NotSerializableException.
 */
public class DataGeoTagging implements Serializable {
    private Integer id;
    private String name;
    private Integer siteId;
    private DataSite site;
    private Integer locationId;
    private DataLocation location;
    private List<DataPJA> pjaBc;
    private Double buffer;

    public void setBuffer(final Double buffer) {
        this.buffer = buffer;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setLocation(final DataLocation location) {
        this.location = location;
    }

    public void setLocationId(final Integer locationId) {
        this.locationId = locationId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPjaBc(final List<DataPJA> pjaBc) {
        this.pjaBc = pjaBc;
    }

    public void setSite(final DataSite site) {
        this.site = site;
    }

    public void setSiteId(final Integer siteId) {
        this.siteId = siteId;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Integer getSiteId() {
        return this.siteId;
    }

    public DataSite getSite() {
        return this.site;
    }

    public Integer getLocationId() {
        return this.locationId;
    }

    public DataLocation getLocation() {
        return this.location;
    }

    public List<DataPJA> getPjaBc() {
        return this.pjaBc;
    }

    public Double getBuffer() {
        return this.buffer;
    }
}
