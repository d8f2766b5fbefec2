package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.zenbetor.berau.hse.data.entity.sintesis.comment.Comment;

/**
 * A comment on a submission; it has the fields of a news comment.
 */
public class AssignmentComment extends Comment {
}
