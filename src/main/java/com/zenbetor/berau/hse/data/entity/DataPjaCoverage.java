/*
 * A plain holder for where a report applies: site, PJA, location and detail location as text, plus
 * two Boolean flags for PJA and non-PJA. It has no JSON annotations and no parcel support, so it
 * is filled and read only through its setters and getters.
 */
package com.zenbetor.berau.hse.data.entity;

public class DataPjaCoverage {
    private String site;
    private String pja;
    private String location;
    private String detailLocation;
    /**
     * isPja and isNonPja are separate Boolean fields, so each can be null or true on its own.
     * Nothing in this class keeps them opposite.
     */
    private Boolean isPja;
    private Boolean isNonPja;

    public void setDetailLocation(final String detailLocation) {
        this.detailLocation = detailLocation;
    }

    public void setIsNonPja(final Boolean isNonPja) {
        this.isNonPja = isNonPja;
    }

    public void setIsPja(final Boolean isPja) {
        this.isPja = isPja;
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    public void setPja(final String pja) {
        this.pja = pja;
    }

    public void setSite(final String site) {
        this.site = site;
    }

    public String getSite() {
        return site;
    }

    public String getPja() {
        return pja;
    }

    public String getLocation() {
        return location;
    }

    public String getDetailLocation() {
        return detailLocation;
    }

    public Boolean getIsPja() {
        return isPja;
    }

    public Boolean getIsNonPja() {
        return isNonPja;
    }
}
