package com.zenbetor.berau.hse.data.entity.begems.umpanbalik;

import com.zenbetor.berau.hse.data.entity.DataContent;

/**
 * The file attached to a BeGems feedback: an uploaded content record.
 */
public class Content extends DataContent {
}
