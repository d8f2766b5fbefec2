/*
 * Loads a person's profile data for a sid code through DataManager, doing the work on
 * processScheduler and delivering results on androidScheduler to a ResultScanSIDView. getDataAll,
 * getDataEmployeeInfo and getDataPermit start independent requests, each reporting to its own view
 * method. bean instead chains five calls in sequence: getSid1, getWorkingPermit, getSid2, getSid3
 * and getBeRecordBySidCode. Each step writes into the one shared sidFinal, which goes to showSid
 * only after the last step. Every subscription is added to the base class's disposable container.
 */
package com.zenbetor.berau.hse.ui.resultscan.sid;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.profile.DataSIDNew;
import com.zenbetor.berau.hse.data.entity.profile.SidFinal;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;
import com.google.gson.Gson;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ResultScanSIDPresenter extends BasePresenter<ResultScanSIDView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    /**
     * Built once per presenter and filled piece by piece by getBean. A second bean call writes
     * into this same object.
     */
    private SidFinal sidFinal;

    private Gson gson;
    /**
     * Unknown properties are ignored, so convertValue can map the loosely typed sid1 and sid3
     * responses onto DataSid and DataPhoto even when they carry extra fields.
     */
    private static  ObjectMapper mapper =new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    ResultScanSIDPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        sidFinal = new SidFinal();
        this.gson = new Gson();
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Starts three requests whose results arrive independently, in any order.
     */
    void getDataAll(String sidCode) {
        disposable.addAll(
                getDataSid(sidCode),
                getDataSidNew(sidCode),
                getDataPhoto(sidCode));
    }

    private Disposable getDataSid(String sidCode) {
        // subscribeOn sets where the request runs, whatever its position in the chain. observeOn
        // moves the result and the error onto androidScheduler for the view.
        return manager.getDataSidBySidCode(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataSid -> {
                    // The isViewAttached check drops results that arrive after onDestroy detached
                    // the view.
                    if (isViewAttached()) {
                        getView().showDataSid(dataSid);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                });
    }

    private Disposable getDataSidNew(String sidCode) {
        return manager.getDataSidNewBySidCode(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataSidNew -> {
                    if (isViewAttached()) {
                        getView().showDataSIDNew(dataSidNew);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                });
    }

    private Disposable getDataPhoto(String sidCode) {
        return manager.getDataPhotoBySidCode(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataPhoto -> {
                    if (isViewAttached()) {
                        getView().shoDataPhoto(dataPhoto);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                });
    }

    /**
     * expand goes unchanged to the data layer. The activity passes four related paths.
     */
    void getDataEmployeeInfo(String sidCode, String[] expand) {
        disposable.add(manager.getDataEmployeeInfo(sidCode, expand)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataEmployeeInfo -> {
                    if (isViewAttached()) {
                        getView().showDataEmployeeInfo(dataEmployeeInfo);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * The same permit request also runs inside getBean. This call only feeds showDataPermit.
     */
    void getDataPermit(String sidCode) {
        disposable.add(manager.getWorkingPermit(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(workingPermit -> {
                    if (isViewAttached()) {
                        getView().showDataPermit(workingPermit);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    void bean(String sidCode) {
        disposable.add(getBean(sidCode));
    }

    /**
     * Each flatMap stores its result in sidFinal and then starts the next request, so the steps
     * run strictly one after another. An error at any step skips the rest and goes to the error
     * handler.
     */
    private Disposable getBean(String sidCode) {

        return manager.getSid1(sidCode)
                .subscribeOn(processScheduler)
                .flatMap(sid1 -> {
                    sidFinal.setDataSid(mapper.convertValue(sid1, DataSid.class));
                    return manager.getWorkingPermit(sidCode);
                })
                .flatMap(workingPermit -> {
                    // Copies the permit fields one by one into a fresh DataWorkingPermit, which is
                    // then stored on sidFinal.
                    DataWorkingPermit dataWorkingPermit = new DataWorkingPermit();
                    dataWorkingPermit.setPassed(workingPermit.getPassed());
                    dataWorkingPermit.setAlertType(workingPermit.getAlertType());
                    dataWorkingPermit.setMessage(workingPermit.getMessage());
                    dataWorkingPermit.setMessageBeRecord(workingPermit.getMessageBeRecord());
                    dataWorkingPermit.setMessageAssignment(workingPermit.getMessageAssignment());
                    dataWorkingPermit.setEmployee(workingPermit.getEmployee());
                    dataWorkingPermit.setResults(workingPermit.getResults());
                    sidFinal.setWorkingPermit(dataWorkingPermit);
                    return manager.getSid2(sidCode);
                })
                .flatMap(sid2 -> {
                    DataSIDNew dataSIDNew = new DataSIDNew();
                    // sid2 is read as a map of lists. A missing key gives null, the ArrayList
                    // constructor throws, and the chain ends in the error handler.
                    ArrayList kompetensi = new ArrayList<>((List<?>) sid2.get("kompetensi"));
                    ArrayList spesialis = new ArrayList<>((List<?>) sid2.get("spesialis"));
                    ArrayList mcu = new ArrayList<>((List<?>) sid2.get("mcu"));
                    dataSIDNew.setKompetensi(kompetensi);
                    dataSIDNew.setSpesialis(spesialis);
                    dataSIDNew.setMcu(mcu);
                    Timber.i("INI PROFILE PRESENTER 2 : %s", gson.toJson(kompetensi));
                    sidFinal.setDataSIDNew(dataSIDNew);
                    return manager.getSid3(sidCode);
                })
                .flatMap(sid3 -> {
                    sidFinal.setDataPhoto(mapper.convertValue(sid3, DataPhoto.class));
                    // A single element that holds all the comma-separated paths, unlike the
                    // per-path array used for employee info.
                    String[] expand = {"employee,beRecordType.type,goldenRule"};
                    return manager.getBeRecordBySidCode(sidCode, expand);
                })
                .map(profileList -> {
                    // Stores the list and passes it on unchanged. The subscriber ignores that
                    // value and sends the whole sidFinal instead.
                    sidFinal.setProfileList(profileList);
                    return profileList;
                })
                .observeOn(androidScheduler)
                .subscribe(dataBeRecord -> {
                    if (isViewAttached()){
                        getView().showSid(sidFinal);
                    }
                }, throwable -> {
                    getView().showError(throwable);
                });
    }

}
