/*
 * Loads employee lists from EmployeeRepository on one scheduler and hands them to a
 * DialogEmployeeView on another. Both methods run the same pipeline around a different repository
 * query and add the subscription to the base class's disposable container. They deliver either the
 * list or the error, and only while a view is attached.
 */
package com.zenbetor.berau.hse.ui.dialog.employee;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.repository.EmployeeRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

class DialogEmployeePresenter extends BasePresenter<DialogEmployeeView> {

    private EmployeeRepository repository;
    private Scheduler androidScheduler, processScheduler;

    DialogEmployeePresenter(EmployeeRepository repository, Scheduler androidScheduler,
                                   Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The query runs inside Observable.create, so a thrown exception becomes onError and reaches
     * showError.
     */
    void getDataAll(Integer loginId, Integer companyId) {
        disposable.add(
                Observable.create(emitter -> {
                    try {
                        // Each call emits one list; because of subscribeOn, the query runs on
                        // processScheduler wherever that call sits in the chain.
                        emitter.onNext(repository.findAll(loginId, companyId));
                    } catch (Exception ex) {
                        emitter.onError(ex);
                    }
                })
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(employees -> {
                            // Results arrive on androidScheduler. The cast relies on the
                            // repository returning a List of DataEmployee, because the created
                            // Observable is untyped.
                            if (isViewAttached())
                                getView().showDataEmployee((List<DataEmployee>) employees);
                        }, throwable -> {
                            if (isViewAttached())
                                getView().showError(throwable);
                        })
        );
    }

    /**
     * This uses the same pipeline as getDataAll but calls findAllExeceptUserLogin; the activity
     * uses it when ISOAK is false.
     */
    void getDataAllExecptionUserLogin(Integer loginId, Integer companyId) {
        disposable.add(
                Observable.create(emitter -> {
                    try {
                        emitter.onNext(repository.findAllExeceptUserLogin(loginId, companyId));
                    } catch (Exception ex) {
                        emitter.onError(ex);
                    }
                })
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(employees -> {
                            if (isViewAttached())
                                getView().showDataEmployee((List<DataEmployee>) employees);
                        }, throwable -> {
                            if (isViewAttached())
                                getView().showError(throwable);
                        })
        );
    }

}
