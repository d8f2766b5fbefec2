/*
 * Holds a status name and int id; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.zenbetor.berau.hse.data.entity.begems.umpanbalik;

import lombok.Data;

@Data
public class Status {

	private String name;

	private int id;
}
