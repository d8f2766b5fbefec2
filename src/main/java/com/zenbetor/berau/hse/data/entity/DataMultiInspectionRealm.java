/*
 * Realm-persisted record pairing a primary-key id with a required type and a required jsonData
 * string, plus optional label and createdDate text; Realm rejects null for the two required
 * fields.
 */
package com.zenbetor.berau.hse.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class DataMultiInspectionRealm extends RealmObject implements Serializable {

    @PrimaryKey
    @Getter
    @Setter
    private String id;

    @Required
    @Getter
    @Setter
    private String type;

    @Getter
    @Setter
    private String label;

    @Getter
    @Setter
    private String createdDate;

    @Required
    @Getter
    @Setter
    private String jsonData;

}
