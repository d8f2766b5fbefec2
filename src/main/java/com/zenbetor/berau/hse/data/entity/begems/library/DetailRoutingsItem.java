/*
 * Carries only a routing id; @Data supplies accessors, equality and toString.
 */
package com.zenbetor.berau.hse.data.entity.begems.library;

import lombok.Data;

@Data
public class DetailRoutingsItem {
    private int id;
}
