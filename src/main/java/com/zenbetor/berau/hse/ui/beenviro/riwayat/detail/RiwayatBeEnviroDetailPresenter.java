/*
 * Runs the detail screen's data requests through DataManager. Each method subscribes with the work
 * on processScheduler and delivery on androidScheduler, then adds the subscription to the
 * disposable container inherited from BasePresenter. Every callback first checks isViewAttached,
 * so results that arrive after the view detaches are dropped. Fetches go to getRiwatBeEnviroDetail
 * or showSubItem, the two submits go to showSuccess, and every failure goes to showError.
 */
package com.zenbetor.berau.hse.ui.beenviro.riwayat.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.beenviro.tasklist.EnviroReportSubmitTask;
import com.zenbetor.berau.hse.data.entity.beenviro.tasklist.EnviroReportTaskResult;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class RiwayatBeEnviroDetailPresenter extends BasePresenter<RiwayatBeEnviroDetailView> {
    /**
     * Source of every request, together with the two schedulers; all three are set once in the
     * constructor.
     */
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public RiwayatBeEnviroDetailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getEnviroReportDetail(final Integer id) {
        // subscribeOn affects the source wherever it sits in the chain, so placing it after
        // observeOn still runs the lookup on processScheduler.
        final Disposable disposable = manager.findEnviroReportById(id)
                .observeOn(this.androidScheduler)
                .subscribeOn(this.processScheduler)
                        .subscribe(success -> {
                            if (isViewAttached()) {
                                getView().getRiwatBeEnviroDetail(success);
                            }
                        }, error -> {
                            if (isViewAttached()) {
                                getView().showError(error);
                            }
                        });
        // Kept in the shared container with the other subscriptions, so it can be disposed along
        // with them.
        this.disposable.add(disposable);
        }

    /**
     * Loads the sub-items for one item id; the activity calls this with the id of the report's
     * item after the report has arrived.
     */
    public void getSubItem(final Integer enviroItemid) {
        final Disposable disposable = manager.getDataItemBeEnviro(enviroItemid)
                .observeOn(this.androidScheduler)
                .subscribeOn(this.processScheduler)
                .subscribe(dataItems -> {
                    if (isViewAttached()) {
                        getView().showSubItem(dataItems);
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getView().showError(error);
                    }
                });
        this.disposable.add(disposable);
    }

    /**
     * The response body is ignored, and any successful reply only calls showSuccess.
     */
    public void submitDataEnviroTasklist(String taskId, EnviroReportSubmitTask submitTask) {
        final Disposable disposable = manager.submitDataEnviroReportTask(taskId, submitTask)
                .observeOn(this.androidScheduler)
                .subscribeOn(this.processScheduler)
                        .subscribe(response -> {
                            if (isViewAttached()) {
                                getView().showSuccess();
                            }
                        }, error -> {
                            if (isViewAttached()){
                                getView().showError(error);
                            }
                        });
        this.disposable.add(disposable);
    }


    /**
     * Behaves the same as submitDataEnviroTasklist but sends a revised task result; the shown
     * activity leaves showSuccess empty.
     */
    public void submitReviseTasklist(EnviroReportTaskResult enviroReportTaskResult) {
        final Disposable disposable = manager.submitDataReviseEnviroReportTask(enviroReportTaskResult)
                .observeOn(this.androidScheduler)
                .subscribeOn(this.processScheduler)
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().showSuccess();
                    }
                }, error -> {
                    if (isViewAttached()){
                        getView().showError(error);
                    }
                });
        this.disposable.add(disposable);
    }


}
