/*
 * Holds one library document record with nested type, detail, department, status and publish
 * destination objects; Lombok's @Data generates getters, setters, equals, hashCode and toString
 * for every field.
 */
package com.zenbetor.berau.hse.data.entity.begems.library;

import lombok.Data;

@Data
public class BegemsDocument {
    private Object processInstanceId;
    private String reasonDescription;
    private int updatedBy;
    private DocumentType documentType;
    /**
     * Dates are kept as plain strings, so no format is checked or parsed here.
     */
    private String expiredDate;
    private Object publishDate;
    private Object contentId;
    private String description;
    private String updatedDate;
    private String documentNo;
    private String createdDate;
    private String reasonDetail;
    private PublishDestination publishDestination;
    private Object stage;
    private int createdBy;
    private String name;
    private Object reasonFileToken;
    private int id;
    private Detail detail;
    private Department department;
    private Object reasonFileId;
    private Status status;
    private Object contentValueToken;
}
