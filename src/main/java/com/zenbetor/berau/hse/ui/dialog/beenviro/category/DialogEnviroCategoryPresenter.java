/*
 * Loads the environment category list from the DataManager and hands it to the attached view.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.category;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class DialogEnviroCategoryPresenter extends BasePresenter<DialogEnviroCategoryView> {
    private Scheduler androidScheduler, processScheduler;
    private DataManager manager;

    public DialogEnviroCategoryPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Subscribes on processScheduler and delivers on androidScheduler. Success goes to
     * showDataEnviroCategory and failure to showError, each only while a view is attached. The
     * subscription is added to the inherited disposable.
     */
    public void getEnviroCategory() {
        disposable.add(manager.getDataCategoryBeEnviro()
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataCategories -> {
                    if (isViewAttached()) {
                        getView().showDataEnviroCategory(dataCategories);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                })
        );
    }
}
