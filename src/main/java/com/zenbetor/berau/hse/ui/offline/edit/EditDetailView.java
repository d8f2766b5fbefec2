/*
 * Callbacks that let the edit screen learn whether a report was saved.
 */
package com.zenbetor.berau.hse.ui.offline.edit;

import com.zenbetor.berau.hse.base.BaseView;

public interface EditDetailView extends BaseView {
    void showSuccess();

    void showFailed();
}
