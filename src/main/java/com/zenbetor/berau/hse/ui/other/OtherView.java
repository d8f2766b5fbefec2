/*
 * Callbacks through which OtherPresenter reports whether a token deletion succeeded.
 */
package com.zenbetor.berau.hse.ui.other;

import com.zenbetor.berau.hse.base.BaseView;

public interface OtherView extends BaseView {
    void showSuccess();

    void showFailed();
}
