/*
 * Stores a labelled JSON string in Realm under a unique string id, with an optional creation Date.
 * label and jsonData are @Required, so Realm refuses null for them. createdDate is a
 * java.util.Date here, where DataOffline keeps its date as a string.
 */
package com.zenbetor.berau.hse.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class DataOfflineProfile extends RealmObject {
    @PrimaryKey
    private String id;

    @Required
    private String label;

    @Required
    private String jsonData;

    private Date createdDate;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public DataOfflineProfile() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getJsonData() {
        return jsonData;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
