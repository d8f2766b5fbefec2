/*
 * Fetches a card holder's photo by SID code from the DataManager and delivers it to whichever
 * BeatsIdCardView is attached. The work runs on the process scheduler and the results on the
 * Android scheduler. The subscription goes into the inherited disposable collection.
 */
package com.zenbetor.berau.hse.ui.beatsidcard;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataPhoto;

import io.reactivex.Scheduler;

public class BeatsIdCardPresenter extends BasePresenter<BeatsIdCardView> {

    /**
     * Injected through the constructor by the activity or fragment that owns this presenter.
     */
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    BeatsIdCardPresenter (DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * One call per request, and each call adds a new subscription. On success the view gets
     * showDataPhoto; on error it gets showError.
     */
    void getDataPhoto (String sidCode){
        disposable.add(manager.getDataPhotoBySidCode(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataPhoto -> {
                    // The result can arrive after the view detached, so the callbacks are skipped
                    // when no view is attached.
                    if(isViewAttached()){
                        getView().showDataPhoto(dataPhoto);
                    }
                }, throwable -> {
                    if(isViewAttached()){
                        getView().showError(throwable);
                    }
                }));
    }
}
