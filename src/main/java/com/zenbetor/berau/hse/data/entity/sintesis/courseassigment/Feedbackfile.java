package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

/**
 * A feedback file; it has the fields of a submission file.
 */
public class Feedbackfile extends Submissionfile {
}
