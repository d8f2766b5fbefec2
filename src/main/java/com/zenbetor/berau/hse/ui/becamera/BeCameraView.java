/*
 * Callbacks the camera presenter uses to report a draft save's outcome.
 */
package com.zenbetor.berau.hse.ui.becamera;

import com.zenbetor.berau.hse.base.BaseView;

public interface BeCameraView extends BaseView {
    void showSuccess();

    void showFailed();
}
