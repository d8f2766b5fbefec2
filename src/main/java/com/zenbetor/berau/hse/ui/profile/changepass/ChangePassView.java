/*
 * Callbacks the change-password presenter invokes after a request; errors arrive through showError
 * inherited from BaseView.
 */
package com.zenbetor.berau.hse.ui.profile.changepass;

import com.zenbetor.berau.hse.base.BaseView;

interface ChangePassView extends BaseView {

    void showSuccess();

    void showFailed();
}
