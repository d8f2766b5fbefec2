/*
 * Plain value type of code, name, description, numeric id and active flag, with Lombok-generated
 * accessors.
 */
package com.zenbetor.berau.hse.data.entity.begems.departemen;

import lombok.Data;

@Data
public class BegemsDepartemenItem {
    private String code;
    private String name;
    private String description;
    private int id;
    /**
     * For a boolean field starting with "is", Lombok generates isActive() and setActive(), not
     * isIsActive().
     */
    private boolean isActive;
}
