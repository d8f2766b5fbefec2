/*
 * Declares the two results the presenter reports after trying to save an observation.
 */
package com.zenbetor.berau.hse.ui.observation.area.input;

import com.zenbetor.berau.hse.base.BaseView;

interface InputObservationAreaView extends BaseView {
    void showSuccess();

    void showFailed();
}
