/*
 * Describes a document type by code, name and sort order, with @Data-generated accessors.
 */
package com.zenbetor.berau.hse.data.entity.begems.library;

import lombok.Data;

@Data
public class DocumentType {
    private String code;
    private int sortOrder;
    private String name;
    private Object description;
    private int id;
    private Object shortName;
    private boolean isActive;
}
