/*
 * Target of UserDicPresenter: it gets a ResponUserDic or a failure message, plus the loading hooks
 * the presenter calls.
 */
package com.zenbetor.berau.hse.ui.calendar.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponUserDic;

public interface UserDicView extends BaseView {
    void onSuccessGetUserDic(ResponUserDic response);
    void onFailedGetUserDic(String message);
    void hideLoading();
    void showLoading();
}
