/*
 * Receives one ResponEvent or a failure message, and shows and hides a loading state around the
 * request.
 */
package com.zenbetor.berau.hse.ui.calendar.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponEvent;

public interface DetailEventView extends BaseView {
    void onSuccessGetEvent(ResponEvent response);

    void onFailedGetEvent(String message);

    void showLoading();

    void hideLoading();
}
