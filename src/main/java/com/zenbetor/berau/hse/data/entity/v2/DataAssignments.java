/*
 * Holds one assignment record, with equals, hashCode, toString and accessors from Lombok @Data.
 * The flag's accessors are isDedicated() and setDedicated.
 */
package com.zenbetor.berau.hse.data.entity.v2;

import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

import lombok.Data;

@Data
public class DataAssignments {
    private Integer id;
    private Site site;
    private String updateDate;
    private String publishDate;
    private String expiryDate;
    private boolean isDedicated;
    private String description;

}
