/*
 * Plain status value with a numeric id, name, description and filter text.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import lombok.Data;

@Data
public class DataStatus {
    /**
     * id is a primitive int, so an unset status has id 0 rather than null.
     */
    private int id;
    /**
     * name, description and filter are public and can be assigned directly, bypassing the setters.
     */
    public String name;
    public String description;
    public String filter;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getFilter() {
        return filter;
    }
}
