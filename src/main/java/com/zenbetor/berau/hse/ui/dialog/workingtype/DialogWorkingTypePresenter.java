/*
 * Loads working types from DataManager on the process scheduler and hands either the list or the
 * error to the view on the Android scheduler. Each subscription is added to the inherited
 * disposable container.
 */
package com.zenbetor.berau.hse.ui.dialog.workingtype;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

class DialogWorkingTypePresenter extends BasePresenter<DialogWorkingTypeView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogWorkingTypePresenter(DataManager manager, Scheduler aSch, Scheduler pSch) {
        this.manager = manager;
        androidScheduler = aSch;
        processScheduler = pSch;
    }

    /**
     * Callbacks run only while a view is attached, so a result after detachView is dropped instead
     * of touching a finished screen.
     */
    void getDataWorkingType() {
        Disposable disposable = manager.getDataWorkingType()
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(listWorking -> {
                    if (isViewAttached()) getView().showDataWorkingType(listWorking);
                }, e -> {
                    if (isViewAttached()) getView().showError(e);
                });
        this.disposable.add(disposable);
    }
}
