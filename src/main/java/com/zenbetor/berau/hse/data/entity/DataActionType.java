/*
 * Holds one action type record with an id, description, name and active flag, parsed from JSON by
 * Gson and stored by Realm. Every public getter and setter goes through the realmGet$ and
 * realmSet$ pair, so a Realm proxy subclass can serve managed values while a plain instance uses
 * its own fields.
 */
package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zenbetor_berau_hse_data_entity_DataActionTypeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DataActionType extends RealmObject
        implements com_zenbetor_berau_hse_data_entity_DataActionTypeRealmProxyInterface {

    /**
     * Realm primary key, read from JSON key id; it is boxed, so it can be null until set.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("deskripsi")
    private String description;

    @Expose
    @SerializedName("nama")
    private String name;

    /**
     * Kept as the string sent under is_active, not as a boolean.
     */
    @Expose
    @SerializedName("is_active")
    private String isActive;

    /**
     * Only a Realm proxy is a RealmObjectProxy, so a plain new instance skips the context
     * injection.
     */
    public DataActionType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The text form is the name alone, which is null until a name is set.
     */
    @Override
    public String toString() {
        return this.realmGet$name();
    }

    public Integer getId() {
        return this.realmGet$id();
    }

    public void setId(Integer id) {
        this.realmSet$id(id);
    }

    public String getDescription() {
        return this.realmGet$description();
    }

    public void setDescription(String description) {
        this.realmSet$description(description);
    }

    public String getName() {
        return this.realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public String getIsActive() {
        return this.realmGet$isActive();
    }

    public void setIsActive(String isActive) {
        this.realmSet$isActive(isActive);
    }

    /**
     * These use plain field access; a managed proxy overrides them to read and write Realm.
     */
    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$isActive() {
        return this.isActive;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$isActive(String isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
