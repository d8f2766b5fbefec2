package com.zenbetor.berau.hse.data.entity.sintesis.courseurl;

import com.zenbetor.berau.hse.data.entity.sintesis.coursepage.Contentfile;

/**
 * A file of a URL module intro; it has the fields of a page file.
 */
public class Introfile extends Contentfile {
}
