/*
 * Holds an id, name, description and active flag, together with untyped parent and category
 * values. It can be built empty or all at once through the six-argument constructor.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import lombok.Getter;

@Getter
public class DataParent {
    private Integer id;
    /**
     * parent and category are Object, so they accept any value as given, and callers check the
     * type before use.
     */
    private Object parent;
    private Object category;
    private String name;
    private String description;
    private Boolean isActive;

    public void setCategory(Object category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    public Integer getId() {
        return id;
    }

    public Object getParent() {
        return parent;
    }

    public Object getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    /**
     * Leaves every field null for filling through the setters.
     */
    public DataParent() {
    }

    /**
     * Assigns arguments in field order; parent and category are both Object, so passing them
     * swapped still compiles.
     */
    public DataParent(Integer id, Object parent, Object category, String name, String description, Boolean isActive) {
        this.id = id;
        this.parent = parent;
        this.category = category;
        this.name = name;
        this.description = description;
        this.isActive = isActive;
    }
}
