/*
 * Loads the environment items of one category from the DataManager and hands them to the attached
 * view.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.item;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class DialogEnviroItemPresenter extends BasePresenter<DialogEnviroItemView> {

    private Scheduler androidScheduler, processScheduler;
    private DataManager manager;

    public DialogEnviroItemPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;

    }

    /**
     * Calls getDataItemBeEnviro with the category id and true, subscribes on processScheduler and
     * delivers on androidScheduler. Results go to showDataEnviroItem and failures to showError,
     * each only while a view is attached.
     */
    public void getEnviroItemByCategoryId(int id) {
        disposable.add(manager.getDataItemBeEnviro(id, true)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataItems -> {
                    if (isViewAttached()) {
                        getView().showDataEnviroItem(dataItems);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                })
        );
    }
}
