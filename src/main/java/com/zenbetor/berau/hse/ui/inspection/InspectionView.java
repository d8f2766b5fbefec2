/*
 * Callbacks the inspection presenter uses to report a save's outcome.
 */
package com.zenbetor.berau.hse.ui.inspection;

import com.zenbetor.berau.hse.base.BaseView;

interface InspectionView extends BaseView {

    void showSuccess();

    void showFailed();
}
