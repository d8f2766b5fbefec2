/*
 * Runs the master database synchronization in the background and reports the outcome to the
 * attached SettingView.
 */
package com.zenbetor.berau.hse.ui.setting;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.db.DBRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

class SettingPresenter  extends BasePresenter<SettingView> {

    private DBRepository dbRepository;
    private Scheduler androidScheduler,processScheduler;

    SettingPresenter(DBRepository dbRepository, Scheduler androidScheduler,Scheduler processScheduler) {
        this.dbRepository= dbRepository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;

    }

    void synchronizeMasterDB(String jwtToken){
        // The repository call runs on processScheduler (subscribeOn) and results arrive on
        // androidScheduler (observeOn); an exception thrown inside goes to the error handler.
        disposable.add(Observable.create(emitter -> {
            try {
                emitter.onNext(dbRepository.synchronizeDatabase(jwtToken));
            }catch (Exception all){
                emitter.onError(all);
            }
        }).observeOn(androidScheduler).subscribeOn(processScheduler).subscribe(result -> {
            if (isViewAttached()){
                // A result of 1 counts as success and any other value as failure, so 0 shows the
                // failure toast. Nothing is shown when no view is attached.
                if ((int)result == 1){
                    getView().showSynchronizeMasterDBSuccess();
                }else {
                    getView().showSynchronizeMasterDBFailed();
                }
            }
        },error -> {
            if (isViewAttached()){
                getView().showError(error);
            }
        }));
    }

}
