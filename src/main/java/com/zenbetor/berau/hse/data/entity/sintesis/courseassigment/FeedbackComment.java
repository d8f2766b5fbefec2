/*
 * Gson-mapped feedback comment with a list of comment texts and a list of attached files.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The grader's feedback comment: its texts (HTML) and files.
 */
@Getter
@Setter
public class FeedbackComment {

    @SerializedName("comment_text")
    @Expose
    private List<String> commentText;
    /**
     * Entries use the submission file fields through FeedbackCommentFile.
     */
    @SerializedName("comment_files")
    @Expose
    private List<FeedbackCommentFile> commentFiles;
}
