/*
 * Describes one report attribute through plain accessors: id, category, name, type and input type,
 * required and active flags, sort position, a map of string properties and an optional list of
 * values.
 */
package com.zenbetor.berau.hse.data.entity;

import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class ReportAttribute {
    private Integer id;
    private String category;
    private String name;
    private String type;
    private String inputType;
    /**
     * Wrapper Booleans allow a third state, null when never set, that is distinct from false.
     */
    private Boolean isNotNull;
    private Boolean isActive;
    private Integer sortOrder;
    /**
     * setProperties and getProperties pass the same Map instance without copying. Later changes to
     * the map a caller set, or to the map returned, show up in this object.
     */
    private Map<String, String> properties;
    /**
     * values starts null rather than empty, so readers check before iterating; its elements are
     * untyped Object.
     */
    private List<Object> values = null;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsNotNull(Boolean isNotNull) {
        this.isNotNull = isNotNull;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(List<Object> values) {
        this.values = values;
    }

    public Integer getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getInputType() {
        return inputType;
    }

    public Boolean getIsNotNull() {
        return isNotNull;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public List<Object> getValues() {
        return values;
    }
}
