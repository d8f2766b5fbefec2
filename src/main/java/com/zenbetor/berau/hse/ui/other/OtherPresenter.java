/*
 * Deletes a token through DataManager and reports the result to OtherView. The request runs on
 * processScheduler and its callbacks are delivered on androidScheduler. The subscription goes into
 * the inherited disposable container, so it can be disposed together with the presenter's other
 * work.
 */
package com.zenbetor.berau.hse.ui.other;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

import timber.log.Timber;

public class OtherPresenter extends BasePresenter<OtherView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    OtherPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void deleteToken(String token) {
        // In RxJava, subscribeOn takes effect wherever it is placed in the chain, so the delete
        // still runs on processScheduler while results are observed on androidScheduler.
        disposable.add(manager.deleteToken(token)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(status -> {
                    // The branch is chosen by whether the view is attached when the result
                    // arrives; the emitted status value itself is not read.
                    if (isViewAttached()) {
                        getView().showSuccess();
                        Timber.d("DEVELOPER BERHASIL HAPUS NOTIFIKASI");
                    } else {
                        if (getView() != null) {
                            getView().showFailed();
                        }
                        Timber.d("DEVELOPER GAGAL HAPUS NOTIFIKASI");
                    }
                }, throwable -> {
                    // Errors are forwarded to showError only while a view is attached; otherwise
                    // they are dropped.
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
