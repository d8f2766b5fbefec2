/*
 * Target of all three UserPresenter lookups, which share these success and failure callbacks and
 * the loading hooks.
 */
package com.zenbetor.berau.hse.ui.calendar.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponUserSintesis;

public interface UserView extends BaseView {
    void onSuccessGetUser(ResponUserSintesis response);
    void onFailedGetUser(String message);
    void hideLoading();
    void showLoading();
}
