/*
 * Callback through which the position presenter hands loaded coaching positions to the screen;
 * errors arrive through showError, which comes from BaseView.
 */
package com.zenbetor.berau.hse.ui.dialog.position;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingPosition;

import java.util.List;

public interface DialogPositionView extends BaseView {
    void showDataPosition(List<DataCoachingPosition> positionList);
}
