/*
 * Sends the two document requests for the fragment and passes each result or error back to the
 * view, but only while a view is attached. Each subscription is added to the inherited disposable
 * container. The view calls getObservasiDetail only after showDataTasklist has run.
 */
package com.zenbetor.berau.hse.ui.document.observasidetails;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class ObservasiDetailPresenter extends BasePresenter<ObservasiDetailView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ObservasiDetailPresenter(DataManager dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDocumentById(String documentId) {
        // subscribeOn puts the request on the process scheduler whatever its place in the chain,
        // and observeOn moves the callbacks to the Android scheduler.
        disposable.add(this.manager.getDocumentById(documentId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataTaskList -> {
                    if (isViewAttached()) {
                        getView().showDataTasklist(dataTaskList);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    void getObservasiDetail(Integer id_car_register) {
        // A single array element lists every related field to include, separated by commas.
        String fields[] = {"company, locationDetail.parent, reporter.company, personnels, feedbacks,status, dataSource, objects.object, objectDetails.objectDetail, objectDetails.objectDetailMappings,personnels.employee"};

        disposable.add(this.manager.getObservationReportDetail(id_car_register, fields)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(observation -> {
                    if (isViewAttached()) {
                        getView().loadDetailObservation(observation);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));

    }
}
