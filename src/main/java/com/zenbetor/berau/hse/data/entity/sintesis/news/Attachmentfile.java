package com.zenbetor.berau.hse.data.entity.sintesis.news;

/**
 * A news attachment; it has the fields of a summary file.
 */
public class Attachmentfile extends Summaryfile {
}
