/*
 * Callbacks the presenter uses to report whether a coaching record was stored.
 */
package com.zenbetor.berau.hse.ui.coaching;

import com.zenbetor.berau.hse.base.BaseView;

public interface CoachingView extends BaseView {
    void showSuccess();
    void showFailed();
}
