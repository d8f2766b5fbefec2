/*
 * Callbacks the detail presenter uses to report submission, file upload and update results back to
 * the screen.
 */
package com.zenbetor.berau.hse.ui.berecord.tasklist.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklistResponse;

import okhttp3.ResponseBody;

public interface TasklistDetailView extends BaseView {

    void showSuccess();

    void showFailed();

    void showTokenTreatment(ResponseBody responseBody);

    void showSuccessUpdate(BeRecordTasklistResponse beRecordTasklistResponse);

    void showFailedUpdate();
    
}
