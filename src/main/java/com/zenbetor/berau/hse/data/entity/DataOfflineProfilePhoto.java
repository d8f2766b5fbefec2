/*
 * A Realm-stored record that keeps a titled photo payload as a JSON string under a string id, with
 * an optional creation time. Its shape matches the profile record except that it is titled instead
 * of labelled.
 */
package com.zenbetor.berau.hse.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class DataOfflineProfilePhoto extends RealmObject {
    /**
     * This is the primary key, so an existing id can only be overwritten through an update.
     */
    @PrimaryKey
    private String id;
    @Required
    private String title;
    /**
     * Realm rejects a null title or jsonData on save. createdDate may stay null.
     */
    @Required
    private String jsonData;
    private Date createdDate;

    public DataOfflineProfilePhoto() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
