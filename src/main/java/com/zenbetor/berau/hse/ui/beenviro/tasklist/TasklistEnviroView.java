/*
 * Callbacks the presenter uses to hand data back: PIC details first, then the task list they
 * filter.
 */
package com.zenbetor.berau.hse.ui.beenviro.tasklist;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataEnviroPicDetail;
import com.zenbetor.berau.hse.data.entity.beenviro.tasklist.EnviroReportTaskResult;

import java.util.List;

public interface TasklistEnviroView extends BaseView {
    void showEnviroTasklist(List<EnviroReportTaskResult> data);

    void showPicDetail(List<DataEnviroPicDetail> data);
}
