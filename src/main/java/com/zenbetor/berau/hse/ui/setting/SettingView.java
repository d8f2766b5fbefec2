package com.zenbetor.berau.hse.ui.setting;

import com.zenbetor.berau.hse.base.BaseView;

/**
 * Callbacks the settings presenter uses to report a finished sync.
 */
interface SettingView extends BaseView {

    void showSynchronizeMasterDBSuccess();

    void showSynchronizeMasterDBFailed();

}
