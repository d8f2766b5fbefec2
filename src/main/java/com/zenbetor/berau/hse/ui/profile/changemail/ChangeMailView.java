/*
 * Callbacks the email-change presenter uses to report the request's outcome.
 */
package com.zenbetor.berau.hse.ui.profile.changemail;

import com.zenbetor.berau.hse.base.BaseView;

public interface ChangeMailView extends BaseView {
    void showSuccess();
    void showFailed();
}
