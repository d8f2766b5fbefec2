/*
 * Loads all company rows from CompanyRepository on a background scheduler and hands the list or
 * the failure to the attached DialogCompanyView. The subscription goes into the inherited
 * disposable container, and both callbacks check isViewAttached so late results are dropped.
 */
package com.zenbetor.berau.hse.ui.dialog.company;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.repository.CompanyRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

class DialogCompanyPresenter extends BasePresenter<DialogCompanyView> {

    private CompanyRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogCompanyPresenter(
            CompanyRepository repository,
            Scheduler androidScheduler,
            Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll() {
        // subscribeOn applies upstream wherever it sits, so findAll runs on processScheduler while
        // observeOn delivers on androidScheduler; a findAll exception reaches the error callback.
        disposable.add(Observable
                .create(e -> {
                    try {
                        e.onNext(repository.findAll());
                    } catch (Exception exception) {
                        e.onError(exception);
                    }
                })
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(obj -> {
                    if (isViewAttached()) {
                        // The create lambda yields an untyped stream, so this cast relies on
                        // findAll returning DataCompany items.
                        getView().showDataCompany((List<DataCompany>) obj);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
