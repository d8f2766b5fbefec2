/*
 * Fetches the golden rule list from the DataManager off the UI thread and passes the list, or the
 * error, to the attached view. Each call adds one subscription to the inherited disposable, and
 * both callbacks skip the view once it has been detached.
 */
package com.zenbetor.berau.hse.ui.dialog.golden.rule.online;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

class DialogGoldenRulePresenter extends BasePresenter<DialogGoldenRuleView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogGoldenRulePresenter(DataManager manager,
                              Scheduler androidScheduler,
                              Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getGoldenRule(){
        // subscribeOn runs the fetch on processScheduler wherever it sits in the chain, while
        // observeOn moves the callbacks to androidScheduler so the view is touched there. A second
        // call during a load starts another subscription, and each result reaches the view in the
        // order it arrives.
        disposable.add(manager.getGoldenRule().observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(goldenRules -> {
                    if(isViewAttached()){
                        getView().showDataGoldenRule(goldenRules);
                    }
                }, throwable -> {
                    if(isViewAttached()){
                        getView().showError(throwable);
                    }
                }));
    }
}
