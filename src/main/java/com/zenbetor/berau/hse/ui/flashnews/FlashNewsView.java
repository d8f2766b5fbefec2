/*
 * Callbacks FlashNewsPresenter invokes on its androidScheduler: one for fetched flash news and one
 * for the reply to a submission; errors arrive through BaseView's showError.
 */
package com.zenbetor.berau.hse.ui.flashnews;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.flashnews.ResponFlashNews;
import com.zenbetor.berau.hse.data.entity.sintesis.flashnews.ResponSetFlashNews;

public interface FlashNewsView extends BaseView {
    void onSuccessGetFlashNews(ResponFlashNews content);

    void onSuccessSetFlashNews(ResponSetFlashNews content);
}
