/*
 * Callback through which DialogTopicsPresenter hands the topics found for a position to its
 * screen.
 */
package com.zenbetor.berau.hse.ui.dialog.topics;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingTopic;

import java.util.List;

public interface DialogTopicsView extends BaseView {
    void showDataTopic(List<DataCoachingTopic> dataTopic);
}
