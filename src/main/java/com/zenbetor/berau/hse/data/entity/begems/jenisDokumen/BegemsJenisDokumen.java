/*
 * Holds a list of BegemsJenisDokumenItem entries, with accessors generated by Lombok @Data.
 */
package com.zenbetor.berau.hse.data.entity.begems.jenisDokumen;

import java.util.List;

import lombok.Data;

@Data
public class BegemsJenisDokumen {
    private List<BegemsJenisDokumenItem> begemsJenisDokumen;
}
