/*
 * Lombok @Data generates accessors, equals, hashCode and toString; the isActive field gets
 * isActive() and setActive().
 */
package com.zenbetor.berau.hse.data.entity.begems.library;

import lombok.Data;

@Data
public class PublishDestination {

	private Object code;

	private int sortOrder;

	private String name;

	private Object description;

	private int id;

	private Object shortName;

	private boolean isActive;
}
