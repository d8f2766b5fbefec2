/*
 * View callbacks that report whether saving a record succeeded or failed.
 */
package com.zenbetor.berau.hse.ui.berecord.input;

import com.zenbetor.berau.hse.base.BaseView;

interface InputBeRecordView extends BaseView {
    void showSuccess();

    void showFailed();
}
