/*
 * Callbacks BeEnviroInputPresenter uses to deliver lookup results and the submit outcome, with
 * errors coming through the inherited showError. Every call arrives on the android scheduler and
 * only while a view is attached.
 */
package com.zenbetor.berau.hse.ui.beenviro.input;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataEnviroPicDetail;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataResultBeenviro;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;

import java.util.List;

public interface BeEnviroInputView extends BaseView {

    /**
     * Receives null when the lookup returns an empty list, otherwise the first report.
     */
    void showExistReport(EnviroReport existReport);

    /**
     * Receives null when no daily report is returned, otherwise the first one.
     */
    void showLatestReport(EnviroReport report);

    void showSuccess();

    /**
     * Called when the server answers with a false status, not for request errors, which go to
     * showError.
     */
    void showFailed(DataResultBeenviro resultBeenviro);

    void showPreviousReportExist(List<EnviroReport> reports);

    void showSubItem(List<DataItem> dataItems);

    void showPicDetail(List<DataEnviroPicDetail> picDetails);
}
