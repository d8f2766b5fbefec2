/*
 * Declares two BaseView callbacks that each take a ResponNews: one for a plain fetch and one for a
 * fetch by tag.
 */
package com.zenbetor.berau.hse.ui.news.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.news.ResponNews;

public interface NewsView extends BaseView {
    void onSuccessGetNews(ResponNews response);

    void onSuccessGetNewsByTag(ResponNews response);
}
