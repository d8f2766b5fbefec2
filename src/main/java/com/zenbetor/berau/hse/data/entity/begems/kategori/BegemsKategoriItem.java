/*
 * Value type with code, sort order, name, id and active flag; Lombok @Data generates its
 * accessors.
 */
package com.zenbetor.berau.hse.data.entity.begems.kategori;

import lombok.Data;

@Data
public class BegemsKategoriItem {
    private String code;
    private int sortOrder;
    private String name;
    /**
     * Object-typed like shortName, so callers cast before use.
     */
    private Object description;
    private int id;
    private Object shortName;
    private boolean isActive;
}
