/*
 * Declares four success callbacks for a BaseView, each taking one response object: ResponNews,
 * ResponComment, ResponAddComent or ResponDeleteComment.
 */
package com.zenbetor.berau.hse.ui.news.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.comment.ResponAddComent;
import com.zenbetor.berau.hse.data.entity.sintesis.comment.ResponComment;
import com.zenbetor.berau.hse.data.entity.sintesis.comment.ResponDeleteComment;
import com.zenbetor.berau.hse.data.entity.sintesis.news.ResponNews;

public interface NewsDetailView extends BaseView {
    void onSuccessGetNewsDetail(ResponNews response);

    void onSuccessGetComment(ResponComment response);

    void onSuccessAddComent(ResponAddComent response);

    void onSucessDelComment(ResponDeleteComment response);
}
