/*
 * Saves an edited offline report through OfflineRepository and tells the attached EditDetailView
 * whether the save succeeded.
 */
package com.zenbetor.berau.hse.ui.offline.edit;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;

public class EditDetailPresenter extends BasePresenter<EditDetailView> {

    private OfflineRepository repository;

    EditDetailPresenter(OfflineRepository repository) {
        this.repository = repository;
    }

    /**
     * The save runs on the caller's thread. Its boolean result picks showSuccess or showFailed,
     * and if no view is attached the outcome is dropped.
     */
    void updateDetailReport(DataOffline dataOffline) {
        boolean isUpdate = repository.saveOfflineReport(dataOffline);
        if (isUpdate){
            if (isViewAttached()){
                getView().showSuccess();
            }
        } else {
            if (isViewAttached()){
                getView().showFailed();
            }
        }
    }

}
