/*
 * Runs the form's lookups and the final submit against the DataManager. Each call is an RxJava
 * chain that runs on the process scheduler and delivers on the android scheduler, and each is kept
 * in the inherited disposable container. Every callback checks isViewAttached first, so results
 * that arrive after detaching are dropped. Two of the lookups reduce a list to its first element
 * or null, and submit splits the server's status into a success path and a failure path. Errors
 * from any call go to showError.
 */
package com.zenbetor.berau.hse.ui.beenviro.input;

import android.util.Log;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;
import com.google.gson.Gson;

import io.reactivex.Scheduler;

import java.util.Date;

public class BeEnviroInputPresenter extends BasePresenter<BeEnviroInputView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public BeEnviroInputPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getEnviroExist(Integer category, Integer item, Integer site,
                               Integer periodId, Date startDate, Date endDate, Integer monitoringId) {
        disposable.add(manager.getEnviroReportExist(category, item, site, periodId,
                startDate, endDate, monitoringId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(enviroReports -> {
                    if (isViewAttached()) {
                        // Only the first report is used, and an empty list becomes null. Example:
                        // [r1, r2] passes r1, and [] passes null, so showExistReport must accept
                        // null.
                        EnviroReport enviroReport = enviroReports.isEmpty() ? null : enviroReports.get(0);
                        getView().showExistReport(enviroReport);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    public void getEnviroPreviousExist(Integer category, Integer item, Integer site,
                                        Integer periodId, Integer monitoringId) {
        disposable.add(manager.getEnviroReportPreviousExist(category, item, site, periodId, monitoringId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(enviroReports -> {
                    if (isViewAttached()) {
                        // Unlike getEnviroExist, the whole list is passed to the view, including
                        // when it is empty.
                        getView().showPreviousReportExist(enviroReports);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    public void getSubItem(Integer id) {
        disposable.add(manager.getDataItemBeEnviro(id)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataItems -> {
                    if (isViewAttached()) {
                        getView().showSubItem(dataItems);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    public void getLatestEnviroReportDaily(Integer category, Integer item, Integer site, Integer monitoringId) {
        disposable.add(manager.getLatestEnviroReportDaily(category, item, site, monitoringId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(enviroReports -> {
                    if (isViewAttached()) {
                        // The same first-or-null reduction as in getEnviroExist: [] gives null and
                        // [r1, r2] gives r1.
                        EnviroReport enviroReport = enviroReports.isEmpty() ? null : enviroReports.get(0);
                        getView().showLatestReport(enviroReport);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    public void getPicDetailEnviroReport(Integer employeeId) {
        disposable.add(manager.getEnviroPicDetailReport(employeeId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(picDetails -> {
                    if (isViewAttached()) {
                        getView().showPicDetail(picDetails);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    public void submitReport(EnviroReport enviroReport) {
        // The report is turned into JSON only for the info log; createBeenviro receives the object
        // itself.
        Gson gson = new Gson();
        String json = gson.toJson(enviroReport);

        Log.i("Data Object", "postBeenviro: " + json);

        disposable.add(manager.createBeenviro(enviroReport)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataResultBeenviro -> {
                    if (isViewAttached()) {
                        // A true status calls showSuccess. A false status passes the whole result
                        // to showFailed so its message can be shown, while a failed request goes
                        // to the error branch instead.
                        if (dataResultBeenviro.getStatus()) {
                            getView().showSuccess();
                        } else {
                            getView().showFailed(dataResultBeenviro);
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
