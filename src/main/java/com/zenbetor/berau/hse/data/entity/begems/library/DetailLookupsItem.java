/*
 * One lookup entry of a document detail, linking a BegemsJenisDokumenItem; @Data generates
 * accessors, equality and toString.
 */
package com.zenbetor.berau.hse.data.entity.begems.library;

import com.zenbetor.berau.hse.data.entity.begems.jenisDokumen.BegemsJenisDokumenItem;

import lombok.Data;

@Data
public class DetailLookupsItem {
    private Object attribute4;
    private Object contentToken;
    private String attribute1;
    private Object contentId;
    private BegemsJenisDokumenItem lookup1;
    private Object attribute3;
    private int id;
    private Object attribute2;
    private String type;
    /**
     * For this boolean, Lombok names the accessors isActive() and setActive().
     */
    private boolean isActive;
}
