/*
 * Plain Lombok value holder for an id, site, privilege and active flag; it is not Parcelable.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import com.zenbetor.berau.hse.data.entity.DataPrivilege;

import lombok.Data;

@Data
public class DataPic {

    private Integer id;
    private DataUnitSite site;
    private DataPrivilege privilege;
    private Boolean isActive;

}
