/*
 * Loads the Begems category list through DataManager.getBegemsKategori and delivers it to an
 * attached KategoriLibraryView. Work runs on the process scheduler and results are observed on the
 * Android scheduler; the subscription is kept in BasePresenter's disposable.
 */
package com.zenbetor.berau.hse.ui.dialog.begems.library;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class KategoriLibraryPresenter extends BasePresenter<KategoriLibraryView> {
    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    private DataManager manager;

    public KategoriLibraryPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processor) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processor;

    }
    public void getLibraryKategori() {
        // subscribeOn applies to the upstream wherever it sits in the chain, while observeOn moves
        // the callbacks below it onto androidScheduler.
        disposable.add(manager.getBegemsKategori()
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataResponses -> {
                            // The view may have detached before the response arrives; then the
                            // result or error is dropped.
                            if (isViewAttached()) {
                                getView().showListKategori(dataResponses);
                            }
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }));
    }

}
