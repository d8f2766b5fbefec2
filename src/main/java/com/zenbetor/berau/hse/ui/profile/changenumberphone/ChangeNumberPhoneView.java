/*
 * Callbacks the change-number presenter invokes after a request; errors come through showError
 * inherited from BaseView.
 */
package com.zenbetor.berau.hse.ui.profile.changenumberphone;

import com.zenbetor.berau.hse.base.BaseView;

public interface ChangeNumberPhoneView extends BaseView {

    void showSuccess();

    void showFailed();
}
