/*
 * Callbacks through which the multi-inspection presenter reports the outcome of a send.
 */
package com.zenbetor.berau.hse.ui.inspection.multiinspection;

import com.zenbetor.berau.hse.base.BaseView;

public interface MultiInspectionView extends BaseView {

    void showSuccess();

    void showFailed();
}
