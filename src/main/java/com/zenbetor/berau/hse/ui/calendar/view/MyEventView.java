/*
 * Receives a ResponMyEvent and the outcome of a cancel request; only the cancel request has a
 * failure callback, which carries a message string.
 */
package com.zenbetor.berau.hse.ui.calendar.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponCancelJoinEvent;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponMyEvent;

public interface MyEventView extends BaseView {
    void onSuccessGetMyEvent(ResponMyEvent response);
    void onSuccessCancelEvent(ResponCancelJoinEvent response);
    void onFailedCancel(String message);
}
