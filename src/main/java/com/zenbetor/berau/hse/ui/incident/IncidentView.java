/*
 * Callbacks the presenter uses to report whether saving the record worked.
 */
package com.zenbetor.berau.hse.ui.incident;

import com.zenbetor.berau.hse.base.BaseView;

interface IncidentView extends BaseView {

    void showSuccess();

    void showFailed();
}
