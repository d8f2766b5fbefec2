/*
 * Loads a document and its report photo for the detail screen. Each request runs on the process
 * scheduler and delivers its result on the Android scheduler. Each subscription is added to the
 * inherited disposable. Results and errors go to the attached view.
 */
package com.zenbetor.berau.hse.ui.document.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskList;

import io.reactivex.Scheduler;

class DetailDocumentPresenter extends BasePresenter<DetailDocumentView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    /**
     * The schedulers are supplied by the caller so that threading is decided outside this class.
     */
    DetailDocumentPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDocumentById(String documentId) {
        // Results are dropped, not delivered, when the view has been detached before the request
        // finishes.
        disposable.add(manager.getDocumentById(documentId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(document -> {
                    if (isViewAttached()) getView().showDataTasklist(document);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void getPhotoReport(Integer documentId) {
        // Errors from the photo request go to the same showError as document errors.
        disposable.add(manager.getDataPhotoReport(documentId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(photo -> {
                    if (isViewAttached()) getView().showDataPhoto(photo);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }
}
