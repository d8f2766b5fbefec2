/*
 * Receives a ResponUserDepHead or a failure message, and shows and hides a loading state while the
 * request runs.
 */
package com.zenbetor.berau.hse.ui.calendar.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponUserDepHead;

public interface UserDepHeadView extends BaseView {
    void onSuccessGetUserDepHead(ResponUserDepHead response);
    void onFailedGetUserDepHead(String message);
    void hideLoading();
    void showLoading();
}
