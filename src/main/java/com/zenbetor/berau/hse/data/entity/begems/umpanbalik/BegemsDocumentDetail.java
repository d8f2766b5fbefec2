package com.zenbetor.berau.hse.data.entity.begems.umpanbalik;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The document detail a BeGems feedback is about, sent by id only.
 */
@Getter
@Setter
public class BegemsDocumentDetail {

	@SerializedName("id")
	private int id;

	public BegemsDocumentDetail() {
	}
}
