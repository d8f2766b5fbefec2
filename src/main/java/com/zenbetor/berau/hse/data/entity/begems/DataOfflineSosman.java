/*
 * Stores one entry in a local Realm database as a string id, a JSON payload string, a timer value
 * and a creation date. Realm maps each field to a column of this class's table. As a RealmObject,
 * a managed instance reads and writes through its open Realm, so setters on it must run inside a
 * write transaction.
 */
package com.zenbetor.berau.hse.data.entity.begems;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class DataOfflineSosman extends RealmObject {
    /**
     * Primary key: Realm rejects a second object with the same id unless it is stored through an
     * update method such as copyToRealmOrUpdate, which overwrites the existing row.
     */
    @PrimaryKey
    private String id;
    @Required
    private String jsonData;
    @Required
    private Long endTimer;
    /**
     * Not marked required, so it may stay null.
     */
    private Date createdDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getEndTimer() {
        return endTimer;
    }

    public void setEndTimer(Long endTimer) {
        this.endTimer = endTimer;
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
