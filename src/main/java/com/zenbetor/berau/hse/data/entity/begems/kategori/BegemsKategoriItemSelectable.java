/*
 * Repeats BegemsKategoriItem's fields and adds a selection flag, so item data and selection state
 * travel in one object.
 */
package com.zenbetor.berau.hse.data.entity.begems.kategori;

import lombok.Data;

@Data
public class BegemsKategoriItemSelectable {
    private String code;
    private int sortOrder;
    private String name;
    private Object description;
    private int id;
    private Object shortName;
    private boolean isActive;
    /**
     * Exposed as isSelected() and setSelected(); equals and hashCode include it, so the same item
     * selected and unselected compares unequal.
     */
    private boolean isSelected;
}
