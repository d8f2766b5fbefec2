/*
 * Lombok @Data holder pairing a document with an id and shelf life.
 */
package com.zenbetor.berau.hse.data.entity.begems.library;

import lombok.Data;

@Data
public class RelatedDocsItem {

	private BegemsDocument begemsDocument;

	private int id;

	private Object shelfLife;
}
