/*
 * Runs the two data requests for the unit monitoring screen through the DataManager. Each request
 * is subscribed on the process scheduler and observed on the Android scheduler, and each
 * subscription is added to the inherited disposable set. Results go to the attached MyUnitView,
 * and nothing is delivered once the view has been detached.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class MyUnitPresenter extends BasePresenter<MyUnitView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    MyUnitPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataPic(Integer _employeeId, String[] expand){
        // The third argument is always null here. PIC records go to successGetPic only while the
        // view is attached; failedGetPic is called only when a view exists but is not attached.
        disposable.add(manager.getDataPic(_employeeId,null,expand)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataPics -> {
                    if(isViewAttached()){
                        getView().successGetPic(dataPics);
                    }else if(getView() != null){
                        getView().failedGetPic();
                    }
                }, throwable -> {
                    if(isViewAttached())
                        getView().showError(throwable);
                }));
    }


    /**
     * Callers pass null for the filters they do not set and give site ids as one comma-joined
     * string.
     */
    void getDataUnit(Integer _companyId,Integer _statusId, String _siteId,String[] _expand) {

        disposable.add(
                manager.getDataUnit(_companyId,_statusId,_siteId,null,_expand).observeOn(androidScheduler).subscribeOn(processScheduler)
                        .subscribe(dataUnits -> {
                            // Both outcomes are dropped silently when the view has been detached.
                            if (isViewAttached()) {
                                getView().showDataUnit(dataUnits);
                            }
                        }, throwable -> {
                            if (isViewAttached()) {
                                getView().showError(throwable);
                            }
                        })
        );

    }



}
