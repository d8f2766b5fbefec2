/*
 * Serves two requests, one for a ResponDefaultApproval and one for a ResponRegisEvent, each with
 * its own success and failure callback, and both share one pair of loading hooks.
 */
package com.zenbetor.berau.hse.ui.calendar.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponDefaultApproval;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponRegisEvent;

public interface RegisterView extends BaseView {
    void onSuccessGetDefaultApprov(ResponDefaultApproval response);
    void onFailedGetDefaultApprov(String message);
    void onSuccessRegisEvent(ResponRegisEvent response);
    void onFailedRegisEvent(String message);
    void hideLoading();
    void showLoading();
}
