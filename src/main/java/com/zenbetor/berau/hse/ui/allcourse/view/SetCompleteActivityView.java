/*
 * Callback contract for marking an activity complete, with a response on success and an
 * argument-less failure hook.
 */
package com.zenbetor.berau.hse.ui.allcourse.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponActivityComplete;

public interface SetCompleteActivityView extends BaseView {
    void onSuccessSetComplete(ResponActivityComplete response);
    void onFailedSetComplete();
}
