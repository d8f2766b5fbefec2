/*
 * Holds a list of BegemsKategoriItem entries, with accessors generated by Lombok @Data.
 */
package com.zenbetor.berau.hse.data.entity.begems.kategori;

import java.util.List;

import lombok.Data;

@Data
public class BegemsKategori {
    private List<BegemsKategoriItem> begemsKategori;
}
