/*
 * Callback the input presenter uses to hand the activity a save result.
 */
package com.zenbetor.berau.hse.ui.vaccine.input;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataResult;

public interface InputVaccineView extends BaseView {
    void showResult(DataResult result);
}
