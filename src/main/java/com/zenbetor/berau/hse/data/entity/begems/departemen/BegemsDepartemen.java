/*
 * Holds a list of BegemsDepartemenItem entries, with accessors generated by Lombok @Data.
 */
package com.zenbetor.berau.hse.data.entity.begems.departemen;

import java.util.List;

import lombok.Data;

@Data
public class BegemsDepartemen {
    private List<BegemsDepartemenItem> begemsDepartemen;
}
