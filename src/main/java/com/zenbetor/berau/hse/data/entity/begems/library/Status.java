/*
 * Lombok @Data holder for a status's id, name, description and filter text.
 */
package com.zenbetor.berau.hse.data.entity.begems.library;

import lombok.Data;

@Data
public class Status {

	private String filter;

	private String name;

	private String description;

	private int id;

}
