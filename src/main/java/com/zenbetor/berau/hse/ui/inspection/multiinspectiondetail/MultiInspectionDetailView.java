/*
 * Callbacks through which the detail presenter reports a save's outcome.
 */
package com.zenbetor.berau.hse.ui.inspection.multiinspectiondetail;

import com.zenbetor.berau.hse.base.BaseView;

public interface MultiInspectionDetailView extends BaseView {

    void showSuccess();

    void showFailed();
}
