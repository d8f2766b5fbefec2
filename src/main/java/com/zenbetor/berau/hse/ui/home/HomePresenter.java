/*
 * Drives the home screen: each method starts one background request through DataManager or
 * DBRepository and hands the result or the error to the attached HomeView. Every request follows
 * the same pattern. The work is subscribed on processScheduler, results are observed on
 * androidScheduler, and each subscription is added to the inherited disposable holder so it can be
 * released along with the presenter. Callbacks check isViewAttached first, so results that arrive
 * after the view detaches are dropped. The methods are independent and can be called in any order;
 * only synchronizeMasterDB branches, mapping database sync outcomes to three view callbacks.
 */
package com.zenbetor.berau.hse.ui.home;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.api.v2.GamificationQuery;
import com.zenbetor.berau.hse.data.db.DBRepository;
import com.zenbetor.berau.hse.data.entity.DataAuth;
import com.zenbetor.berau.hse.data.entity.EmployeeAssignments;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataBodyDailyPoint;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;

import timber.log.Timber;

class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Source of all data requests except the database sync; dbRepository is used only by
     * synchronizeMasterDB.
     */
    private DataManager manager;
    private DBRepository dbRepository;

    /**
     * androidScheduler receives results for the view, and processScheduler runs the requests; both
     * are injected so the caller chooses the threads.
     */
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    HomePresenter(DataManager manager, DBRepository dbRepository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.dbRepository = dbRepository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataEmployee(Integer sidCode) {
        // subscribeOn affects the whole chain wherever it is placed, so the request runs on
        // processScheduler even though observeOn comes first.
        disposable.add(manager.getDataEmployee(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(employee -> {
                    if (isViewAttached()) getView().showDataEmployee(employee);
                }, throwable -> {
                    // Every failure goes to the shared showError callback, which receives only the
                    // throwable and not which request produced it.
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void getDataEmployeeInfo(String sidCode, String[] expand) {
        disposable.add(manager.getDataEmployeeInfo(sidCode, expand)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataEmployeeInfo -> {
                    if (isViewAttached()) getView().showDataEmployeeInfo(dataEmployeeInfo);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void getDataAssignments(String sidCode, String[] expand) {
        disposable.add(manager.getAssignments(sidCode, true, expand)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataAssignments -> {
                    if (isViewAttached()) getView().showAssignmentList(dataAssignments);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void getDataPermit(String sidCode) {
        disposable.add(manager.getWorkingPermit(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataWorkingPermit -> {
                    if (isViewAttached()) getView().showDataPermit(dataWorkingPermit);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void getDataEmployeePhoto(String employeeSID) {
        disposable.add(manager.getDataPhotoBySidCode(employeeSID)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataPhoto -> {
                    if (isViewAttached()) getView().shoDataPhoto(dataPhoto);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void getDataPoint(String userSID, String[] expands) {
        disposable.add(manager.getInventoryByUserId(userSID, expands)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(gameInventories -> {
                    if (isViewAttached()) getView().showDataPoint(gameInventories);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void getDataMyTier(Map<String, Object> requestParam) {
        // The caller's parameters are first turned into the leaderboard query map, and only that
        // map is passed to the request.
        Map<String, Object> query = GamificationQuery.getLeaderboardHistoryItemQuery(requestParam);

        disposable.add(manager.getLeaderboardHistoryItem(query)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(gameLeaderboardHistoryItems -> {
                    if (isViewAttached()) getView().showDataMyTier(gameLeaderboardHistoryItems);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void getDailyPoint(DataBodyDailyPoint dailyPoint) {
        disposable.add(manager.getDailyPoint(dailyPoint)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataDailyPoint -> {
                    if (isViewAttached()) getView().showDataDailyPoint(dataDailyPoint);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void synchronizeMasterDB(final String sessionId) {
        // Observable.create is used without a type argument, so the emitted items are Object and
        // must be cast back to Integer in the subscriber.
        disposable.add(Observable.create(emitter -> {

            try {
                // Two paths: with no local master.db the database is synchronized outright;
                // otherwise compareMasterFileHash is consulted first, and synchronizeDatabase is
                // called only when it reports a difference.
                if (!dbRepository.checkDatabaseExist("master.db")) {
                    Timber.d("DEVELOPER : DATABASE TIDAK ADA, Melakukan Download");
                    Integer isSynchronized = dbRepository.synchronizeDatabase(sessionId);
                    emitter.onNext(isSynchronized); //  1 = sync;
                } else {

                    Timber.d("DEVELOPER : DATABASE ADA, Melakukan Pengecekan checksum");
                    Boolean isSame = dbRepository.compareMasterFileHash(sessionId);

                    if (isSame) {
                        Timber.d("DEVELOPER : Sync data result -> TIDAK MENDOWNLOAD. Database sama saja.");
                        // Emits code 2, which the subscriber maps to notSynchronizeMasterDB, so an
                        // unchanged database skips the download entirely.
                        emitter.onNext(2); // 2 = not sync
                    } else {
                        Integer isSynchronized = dbRepository.synchronizeDatabase(sessionId);
                        emitter.onNext(isSynchronized); //  1 = sync;
                    }
                }

            } catch (Exception e) {
                // Exceptions from the existence check, the hash comparison or the download all end
                // in showError rather than in showSynchronizeMasterDBFailed.
                emitter.onError(e);
            }

        }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(isSynchronized -> {
                    if (isViewAttached()) {
                        // Codes: 1 shows success, 2 shows not synchronized, and -1 shows failure;
                        // any other value returned by synchronizeDatabase reaches no callback.
                        // Example: an existing database with a different hash, whose download
                        // returns 1, ends in showSynchronizeMasterDBSuccess.
                        if ((Integer) isSynchronized == 1) {
                            getView().showSynchronizeMasterDBSuccess();
                        } else if ((Integer) isSynchronized == 2) {
                            getView().notSynchronizeMasterDB();
                        } else if ((Integer) isSynchronized == -1) {
                            getView().showSynchronizeMasterDBFailed();
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void getLatestNotification(String userSID) {
        // The platform string is fixed to ANDROID for every call.
        disposable.add(manager.getLatestNotification(userSID, "ANDROID")
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataNotifications -> {
                    if (isViewAttached()) getView().showNotification(dataNotifications);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    /**
     * Copies the assignment by serializing it to JSON and parsing that JSON as an Employee. Fields
     * whose JSON names match are carried over, and Employee fields with no match keep their
     * default values.
     */
    Employee convertEmployee(EmployeeAssignments model) {
        Gson gson = new Gson();

        return gson.fromJson(gson.toJson(model), Employee.class);
    }

    void login(DataAuth dataAuth) {
        // A successful login is delivered through showLoginSuccess; errors go to showError, as
        // they do for the other requests.
        disposable.add(manager.userLogin(dataAuth)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataUser -> {
                    if (isViewAttached()) getView().showLoginSuccess(dataUser);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    public void getDataHelpdesk() {
        disposable.add(manager.getDataHelpdesk()
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataHelpdesk -> {
                    if (isViewAttached()) getView().showHelpdesk(dataHelpdesk);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }
}
