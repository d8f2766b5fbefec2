/*
 * Callbacks through which the presenter reports checklist data, submission success and upload
 * results back to the screen.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklist;

import java.util.List;

import okhttp3.ResponseBody;

public interface ExecutionDetailView extends BaseView {
    void showSuccess();

    void showDataChecklists(List<DataChecklist> data);

    void uploadSuccess(ResponseBody data);

    void showFailed();
}
