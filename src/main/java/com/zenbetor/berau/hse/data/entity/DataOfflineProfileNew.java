/*
 * A Realm-stored record that holds a labelled profile payload as a JSON string, keyed by a string
 * id, with an optional creation time. Realm keeps the stored copy, and callers fill or read it
 * through the getters and setters.
 */
package com.zenbetor.berau.hse.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class DataOfflineProfileNew extends RealmObject {
    /**
     * This is the primary key, so Realm holds at most one row per id. Writing an object whose id
     * already exists has to be done as an update, not a plain insert.
     */
    @PrimaryKey
    private String id;
    @Required
    private String label;
    /**
     * Realm refuses to save a null label or jsonData. createdDate has no such rule and may stay
     * null.
     */
    @Required
    private String jsonData;
    private Date createdDate;

    public DataOfflineProfileNew() {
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
