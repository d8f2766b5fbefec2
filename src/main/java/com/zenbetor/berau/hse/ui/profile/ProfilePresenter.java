/*
 * Loads a person's profile for the profile screen, either from the server or from a local offline
 * copy, and hands each piece to a ProfileView. getDataAll decides per call whether to fetch three
 * parts (profile, extra profile data, photo) over the network or reuse the stored JSON copies;
 * each fetched part is saved through the repository before being shown. getBean instead chains
 * five requests one after another, filling the shared sidFinal field step by step, and shows it
 * only when the whole chain succeeds. deleteToken is a separate one-shot request. All
 * subscriptions go into the base class's disposable container.
 */
package com.zenbetor.berau.hse.ui.profile;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataOfflineProfile;
import com.zenbetor.berau.hse.data.entity.DataOfflineProfileNew;
import com.zenbetor.berau.hse.data.entity.DataOfflineProfilePhoto;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.profile.DataSIDNew;
import com.zenbetor.berau.hse.data.entity.profile.SidFinal;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;
import com.zenbetor.berau.hse.data.repository.OfflineProfileRepository;
import com.zenbetor.berau.hse.data.repository.OfflineProfileRepositoryImpl;
import com.zenbetor.berau.hse.util.NetworkHelper;
import com.google.gson.Gson;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

class ProfilePresenter extends BasePresenter<ProfileView> {

    private DataManager manager;
    /**
     * Shared by every instance; turning off FAIL_ON_UNKNOWN_PROPERTIES lets convertValue drop
     * response fields that DataSid or DataPhoto do not declare.
     */
    private static ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private Gson gson;
    /**
     * Accumulates the results of getBean's chained requests; a later call to bean overwrites the
     * same object.
     */
    private SidFinal sidFinal;
    private OfflineProfileRepository repo;

    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ProfilePresenter(DataManager manager, Scheduler androidScheduler,
                     Scheduler processScheduler) {
        this.manager = manager;
        this.gson = new Gson();
        this.repo = new OfflineProfileRepositoryImpl();
        this.sidFinal = new SidFinal();
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Without a sid code, or with no cached profile, all three parts are fetched from the server.
     * Otherwise the cached profile's created date decides: the network is used only when the
     * device is online and the cache is older than five minutes. If not, each part is read from
     * its cached JSON, and only a missing part is fetched.
     */
    void getDataAll(String sidCode, Context context) {

        DataOfflineProfile dataOfflineProfile = getOfflineDataProfile();

        if (sidCode == null || sidCode.equals("")) {
            disposable.addAll(
                    getDataSid(sidCode),
                    getDataSidNew(sidCode),
                    getDataPhoto(sidCode)
            );
        } else {

            if (dataOfflineProfile == null) {

                disposable.addAll(
                        getDataSid(sidCode),
                        getDataSidNew(sidCode),
                        getDataPhoto(sidCode)
                );

            } else {

                Calendar c = Calendar.getInstance();

                c.setTime(dataOfflineProfile.getCreatedDate());
                // Freshness window: a profile saved at 10:00 gives nextDate 10:05, so a call at
                // 10:07 sets isNext true and refetches, while one at 10:03 keeps the cache.
                c.add(Calendar.MINUTE, 5);

                Date nextDate = c.getTime();

                boolean isNext = new Date().after(nextDate);

                Timber.d("DEVELOPER Next Date " + nextDate.toString() + " Current Date " + new Date().toString() + " [" + isNext + "]");

                if (NetworkHelper.isOnline(context) && isNext) {
                    disposable.addAll(
                            getDataSid(sidCode),
                            getDataSidNew(sidCode),
                            getDataPhoto(sidCode)
                    );
                } else {
                    Timber.d("DEVELOPER Loading data PHOTO and PROFILE from Realm database");
                    Gson gson = new Gson();
                    // Only the profile record's date is checked for freshness; the new-profile and
                    // photo records are tested just for presence.
                    if (getOfflineDataProfile() == null) {
                        disposable.addAll(
                                getDataSid(sidCode)
                        );
                    } else {
                        DataSid dataSid = gson.fromJson(getOfflineDataProfile().getJsonData(), DataSid.class);
                        getView().showDataSid(dataSid);
                    }
                    if (getOfflineDataProfileNew() == null) {
                        disposable.addAll(getDataSidNew(sidCode));
                    } else {
                        DataSIDNew dataSIDNew = gson.fromJson(getOfflineDataProfileNew().getJsonData(), DataSIDNew.class);
                        getView().showDataSIDNew(dataSIDNew);
                    }

                    if (getOfflinePhoto() == null) {
                        disposable.addAll(getDataPhoto(sidCode));
                    } else {
                        DataPhoto dataPhoto = gson.fromJson(getOfflinePhoto().getJsonData(), DataPhoto.class);
                        getView().shoDataPhoto(dataPhoto);
                    }
                }

            }
        }
    }

    /**
     * The created date set here is what getDataAll compares against, so every successful profile
     * download restarts the five-minute window.
     */
    private void saveOfflineDataProfile(DataSid dataProfile) {
        Gson gson = new Gson();
        DataOfflineProfile dataOfflineProfile = new DataOfflineProfile();
        dataOfflineProfile.setJsonData(gson.toJson(dataProfile));
        dataOfflineProfile.setCreatedDate(new Date());
        dataOfflineProfile.setLabel("PROFILE");
        repo.addOfflineProfile(dataOfflineProfile);
    }

    private void saveOfflineDataProfileNew(DataSIDNew dataProfileNew) {
        Gson gson = new Gson();
        DataOfflineProfileNew dataOfflineProfileNew = new DataOfflineProfileNew();
        dataOfflineProfileNew.setJsonData(gson.toJson(dataProfileNew));
        dataOfflineProfileNew.setCreatedDate(new Date());
        dataOfflineProfileNew.setLabel("PROFILE");
        repo.addOfflineProfileNew(dataOfflineProfileNew);
    }

    /**
     * The photo record carries a title instead of a label, unlike the two profile records.
     */
    private void saveOfflinePhoto(DataPhoto dataPhoto) {
        Gson gson = new Gson();
        DataOfflineProfilePhoto dataOfflineProfilePhoto = new DataOfflineProfilePhoto();
        dataOfflineProfilePhoto.setJsonData(gson.toJson(dataPhoto));
        dataOfflineProfilePhoto.setCreatedDate(new Date());
        dataOfflineProfilePhoto.setTitle("PROFILE PHOTO");
        repo.addOfflineProfilePhoto(dataOfflineProfilePhoto);
    }

    private DataOfflineProfile getOfflineDataProfile() {
        return repo.getOfflineProfile();
    }

    private DataOfflineProfileNew getOfflineDataProfileNew() {
        return repo.getOfflineProfileNew();
    }

    private DataOfflineProfilePhoto getOfflinePhoto() {
        return repo.getOfflineProfilePhoto();
    }

    /**
     * Work runs on processScheduler and results arrive on androidScheduler. On success the profile
     * is stored offline and then shown; if the view has detached, neither happens, so nothing is
     * cached.
     */
    private Disposable getDataSid(String sidCode) {
        return manager.getDataSidBySidCode(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataSid -> {
                    if (isViewAttached()) {
                        Timber.d("DEVELOPER download Data PROFILE from server -> %s", dataSid.getNama());
                        saveOfflineDataProfile(dataSid);
                        getView().showDataSid(dataSid);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                });
    }

    private Disposable getDataSidNew(String sidCode) {
        return manager.getDataSidNewBySidCode(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataSidNew -> {
                    if (isViewAttached()) {
                        Timber.d("DEVELOPER download Data PROFILE from server");
                        saveOfflineDataProfileNew(dataSidNew);
                        getView().showDataSIDNew(dataSidNew);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                });
    }

    private Disposable getDataPhoto(String sidCode) {
        return manager.getDataPhotoBySidCode(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataPhoto -> {
                    if (isViewAttached()) {
                        Timber.d("DEVELOPER download Data PHOTO from server -> %s", dataPhoto.getImageUri());
                        saveOfflinePhoto(dataPhoto);
                        getView().shoDataPhoto(dataPhoto);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                });
    }

    /**
     * Registers the getBean chain so the base presenter's disposable container owns it.
     */
    void bean(String sidCode) {
        disposable.add(getBean(sidCode));
    }

    void deleteToken(String token) {
        // Success shows the success state only while the view is attached; the failure message
        // path runs when the view is gone.
        disposable.add(manager.deleteToken(token)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(loginResponse -> {
                    if (isViewAttached()) {
                        getView().showSuccess();
                        Timber.d("DEVELOPER BERHASIL HAPUS NOTIFIKASI");
                    } else {
                        if (isViewAttached()) {
                            getView().showFailed();
                        }
                        Timber.d("DEVELOPER GAGAL HAPUS NOTIFIKASI");
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }));
    }

    /**
     * The requests run strictly in order: getSid1, working permit, getSid2, getSid3, then records.
     * Each step stores its part in sidFinal before starting the next. An error at any step skips
     * the remaining steps and goes to showError, so sidFinal may hold a partial mix of old and new
     * parts.
     */
    private Disposable getBean(String sidCode) {

        return manager.getSid1(sidCode)
                .subscribeOn(processScheduler)
                .flatMap(dataNama -> {

                    sidFinal.setDataSid(mapper.convertValue(dataNama, DataSid.class));

                    return manager.getWorkingPermit(sidCode);
                })
                .flatMap(dataSkb -> {

                    // Copies the response field by field into a fresh DataWorkingPermit rather
                    // than storing the response object itself.
                    DataWorkingPermit dataWorkingPermit = new DataWorkingPermit();

                    dataWorkingPermit.setPassed(dataSkb.getPassed());
                    dataWorkingPermit.setAlertType(dataSkb.getAlertType());
                    dataWorkingPermit.setMessage(dataSkb.getMessage());
                    dataWorkingPermit.setMessageBeRecord(dataSkb.getMessageBeRecord());
                    dataWorkingPermit.setMessageAssignment(dataSkb.getMessageAssignment());
                    dataWorkingPermit.setEmployee(dataSkb.getEmployee());
                    dataWorkingPermit.setResults(dataSkb.getResults());

                    sidFinal.setWorkingPermit(dataWorkingPermit);

                    return manager.getSid2(sidCode);
                })
                .flatMap(dataKompetensi -> {

                    DataSIDNew dataSIDNew = new DataSIDNew();

                    // The three lists are copied out of the response by key and set on a new
                    // DataSIDNew.
                    ArrayList dataKompetensiList = new ArrayList<>((List<?>) dataKompetensi.get("kompetensi"));
                    ArrayList dataSpesialisList = new ArrayList<>((List<?>) dataKompetensi.get("spesialis"));
                    ArrayList dataMCUList = new ArrayList<>((List<?>) dataKompetensi.get("mcu"));

                    dataSIDNew.setKompetensi(dataKompetensiList);
                    dataSIDNew.setSpesialis(dataSpesialisList);
                    dataSIDNew.setMcu(dataMCUList);

                    Timber.i("INI PROFILE PRESENTER 2 : %s", gson.toJson(dataKompetensiList));
                    sidFinal.setDataSIDNew(dataSIDNew);

                    return manager.getSid3(sidCode);
                })
                .flatMap(dataPhoto -> {
                    sidFinal.setDataPhoto(mapper.convertValue(dataPhoto, DataPhoto.class));
                    // A single array element whose value is three comma-joined names, not three
                    // separate elements.
                    String[] params = new String[]{"employee,beRecordType.type,goldenRule"};
                    return manager.getBeRecordBySidCode(sidCode,
                            params);
                })
                .map(profileList -> {
                    // The records list is stored in sidFinal and passed on unchanged; the
                    // subscriber ignores it and shows the whole sidFinal.
                    sidFinal.setProfileList(profileList);
                    return profileList;
                })
                .observeOn(androidScheduler)
                .subscribe(profile -> {
                    if (isViewAttached()) {
                        getView().showSid(sidFinal);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                });
    }
}
