/*
 * Holds the detail part of a library document with its lookup, routing and related-document lists;
 * Lombok adds a getter for each field except isSimulate, and only changeContent gets a setter.
 */
package com.zenbetor.berau.hse.data.entity.begems.library;

import com.zenbetor.berau.hse.data.entity.DataContent;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
public class Detail {
    private Object cancelContentId;
    private Object cancelContentValueToken;
    @Setter
    private DataContent changeContent;
    private Integer changeContentId;
    private Object changeContentValueToken;
    private String contentDocument;
    private Integer countRevision;
    private List<DetailLookupsItem> detailLookups;
    private List<DetailRoutingsItem> detailRoutings;
    private Object effectiveDate;
    private Object evaluationContentId;
    private Object evaluationContentValueToken;
    private int id;
    /**
     * The generated getter is turned off, so isIsSimulate() below is the only accessor and no
     * setter exists for this flag.
     */
    @Getter(AccessLevel.NONE)
    private boolean isSimulate;
    private Object procedureFileId;
    private Object procedureFileToken;
    private List<RelatedDocsItem> relatedDocs;
    private String scope;
    private String title;

    public boolean isIsSimulate() {
        return isSimulate;
    }
}
