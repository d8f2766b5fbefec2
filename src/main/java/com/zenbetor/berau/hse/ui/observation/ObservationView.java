/*
 * Callbacks a view implements to learn whether saving an observation worked.
 */
package com.zenbetor.berau.hse.ui.observation;

import com.zenbetor.berau.hse.base.BaseView;

interface ObservationView extends BaseView {
    void showSuccess();
    void showFailed();
}
