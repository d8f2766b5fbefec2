/*
 * Has the same fields as BegemsKategoriItem; Lombok @Data generates accessors, equals, hashCode
 * and toString.
 */
package com.zenbetor.berau.hse.data.entity.begems.jenisDokumen;

import lombok.Data;

@Data
public class BegemsJenisDokumenItem {
    private String code;
    private int sortOrder;
    private String name;
    /**
     * Typed as Object like shortName, so any value fits and readers must check or cast it.
     */
    private Object description;
    private int id;
    private Object shortName;
    private boolean isActive;
}
