/*
 * A Realm-stored record that links one user id to a registration id and keeps the time that link
 * was last written.
 */
package com.zenbetor.berau.hse.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * userId is the primary key, so each user has at most one stored row. Writing the same user again
 * must be an update, which replaces the registration id and date.
 */
public class DataOneSignalPlayerId extends RealmObject {
    //--------------------------------------
    // Fields
    //--------------------------------------
    @PrimaryKey
    private String userId;

    private String registrationId;

    private Date updateDate;

    //--------------------------------------
    // Get & Set
    //--------------------------------------
    public DataOneSignalPlayerId() {

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
