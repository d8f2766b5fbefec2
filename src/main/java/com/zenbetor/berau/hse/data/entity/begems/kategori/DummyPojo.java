/*
 * Pairs a name with a selection flag, with Lombok-generated accessors.
 */
package com.zenbetor.berau.hse.data.entity.begems.kategori;

import lombok.Data;

@Data
public class DummyPojo {
    private String name;
    private boolean isSelected;
}
