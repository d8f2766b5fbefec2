package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

/**
 * A file of a feedback comment; it has the fields of a submission file.
 */
public class FeedbackCommentFile extends Submissionfile {
}
