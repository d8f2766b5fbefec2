/*
 * Loads document data for the document list screen and hands it to a DocumentView. Each load runs
 * its DataManager call on processScheduler, delivers results on androidScheduler, and is added to
 * the inherited disposable. Results and errors reach the view only while one is attached, so a
 * reply that arrives after detach is dropped. getDataAll forwards one user's task-list documents,
 * while getDataNew merges two report sources into one list.
 */
package com.zenbetor.berau.hse.ui.document;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;

import timber.log.Timber;

class DocumentPresenter extends BasePresenter<DocumentView> {

    private DataManager dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    /**
     * The schedulers are passed in, so the caller decides where work runs and where results are
     * delivered.
     */
    DocumentPresenter(DataManager dataManager, Scheduler androidScheduler,
                                 Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * userId goes straight to the data layer; success goes to showDataDocument and failure to
     * showError.
     */
    void getDataAll(Integer userId) {

        disposable.add(dataManager.getDocumentByUserId(userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        data -> {
                            if (isViewAttached()) {
                                getView().showDataDocument(data);
                            }
                        },
                        error -> {
                            if (isViewAttached()) {
                                getView().showError(error);
                            }
                        }
                ));
    }

    void getDataNew(Map<String, Object> options) {

        // Logs the request options as JSON before the two report calls start.
        Timber.d("DEVELOPER GET REPORT 2 %s", new Gson().toJson(options));

        // zip emits only once both report sources have emitted, and an error from either one fails
        // the whole call into showError. The merged list is sorted by id, highest first, so ids
        // must be non-null. Example: ids [3, 7] and [5] give [7, 5, 3].
        disposable.add(Observable.zip(dataManager.getHazardAndInspectionReport(options), dataManager.getObservationReport(options), (data, data2) ->
                Stream.concat(Stream.of(data), Stream.of(data2))
                        .sorted(ComparatorCompat.comparing(BaseModel::getId).reversed())
                        .collect(Collectors.toList())
                )
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        data -> {
                            // The success log and the view call happen only while a view is
                            // attached; otherwise the merged list is discarded.
                            if (isViewAttached()) {
                                Timber.d("DEVELOPER GET REPORT 3 SUKSES");
                                getView().showDataDocumentNew(data);
                            }
                        },
                        error -> {
                            if (isViewAttached()) {
                                Timber.d("DEVELOPER GET REPORT 3 GAGAL");
                                getView().showError(error);
                            }
                        }
                ));
    }

}
