/*
 * Sends the feedback list and submit requests through the data manager, running them on the
 * process scheduler and delivering results on the Android scheduler. The list screen and the
 * detail screen each create their own instance and attach themselves as its view. Each
 * subscription goes into the inherited disposable container. Every callback checks that a view is
 * still attached, so a result that arrives after detach is dropped without notice.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.BegemsUmpanBalik;

import io.reactivex.Scheduler;

public class DetailUmpanBalikPresenter extends BasePresenter<DetailUmpanBalikView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DetailUmpanBalikPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * A fetched list goes to showListUmpanBalik, and any failure goes to showError.
     */
    void getListUmpanBalik(Integer userId) {
        disposable.add(manager.getListBegemsUmpanBalik(userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(umpanBaliks -> {
                    if (isViewAttached()) {
                        getView().showListUmpanBalik(umpanBaliks);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * The server's reply map goes unchanged to verifikasiUmpanBalik, and any failure goes to
     * showError.
     */
    void submitUmpanBalik(BegemsUmpanBalik submitUmpanBalik) {
        disposable.add(manager.submitUmpanBalik(submitUmpanBalik)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(objectMap -> {
                    if (isViewAttached()) {
                        getView().verifikasiUmpanBalik(objectMap);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
